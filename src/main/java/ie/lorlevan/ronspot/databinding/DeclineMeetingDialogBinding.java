/*
 * Holds typed references to the views of the decline_meeting_dialog layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload turns the layout into a view
 * tree and hands its root to bind. bind looks up fourteen child IDs in a fixed order and builds
 * the instance only when all of them are present. The first missing ID stops the search and is
 * reported by its resource name in a NullPointerException, so a returned binding never holds a
 * null view.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class DeclineMeetingDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot rather than exposed as a field; bind
   * casts it to ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  /**
   * This is not the root: bind finds it under rootView by R.id.constraintLayout, so it is a nested
   * ConstraintLayout distinct from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView dateTimeTv;

  @NonNull
  public final MaterialButton declineMeetingBtn;

  @NonNull
  public final MaterialButton declineMeetingOccurrenceBtn;

  @NonNull
  public final MaterialButton declineMeetingSeriesBtn;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView repeatTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private DeclineMeetingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView dateTimeTv, @NonNull MaterialButton declineMeetingBtn,
      @NonNull MaterialButton declineMeetingOccurrenceBtn,
      @NonNull MaterialButton declineMeetingSeriesBtn, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout infoCl,
      @NonNull AppCompatImageView logoIv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView repeatTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.constraintLayout = constraintLayout;
    this.dateTimeTv = dateTimeTv;
    this.declineMeetingBtn = declineMeetingBtn;
    this.declineMeetingOccurrenceBtn = declineMeetingOccurrenceBtn;
    this.declineMeetingSeriesBtn = declineMeetingSeriesBtn;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.infoCl = infoCl;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.repeatTv = repeatTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
   * must add it wherever it belongs.
   */
  @NonNull
  public static DeclineMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static DeclineMeetingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // layout's layout_ attributes, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.decline_meeting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing, root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DeclineMeetingDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the ID that failed, and
    // the code after the block turns it into the error message.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; for example, if
    // close_dialog_iv and constraintLayout are found but date_time_tv is not, id ends as
    // R.id.date_time_tv and the later views are never searched.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date_time_tv;
      AppCompatTextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.decline_meeting_btn;
      MaterialButton declineMeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineMeetingBtn == null) {
        break missingId;
      }

      id = R.id.decline_meeting_occurrence_btn;
      MaterialButton declineMeetingOccurrenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineMeetingOccurrenceBtn == null) {
        break missingId;
      }

      id = R.id.decline_meeting_series_btn;
      MaterialButton declineMeetingSeriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineMeetingSeriesBtn == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.info_cl;
      ConstraintLayout infoCl = ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      AppCompatTextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast of rootView can still
      // throw ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeclineMeetingDialogBinding((ConstraintLayout) rootView, closeDialogIv,
          constraintLayout, dateTimeTv, declineMeetingBtn, declineMeetingOccurrenceBtn,
          declineMeetingSeriesBtn, guidelineLeft, guidelineRight, infoCl, logoIv, nameTv, repeatTv,
          timeTv, titleTv);
    }
    // getResourceName gives the full package:type/entry name, which is easier to read in a crash
    // log than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
