/*
 * Gives typed access to the views of the reschedule_meeting_dialog layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through an inflate method or passes an
 * inflated root to bind; both paths end in bind. bind finds every required child by ID and hands
 * them to the private constructor. The result keeps the root and each child in final fields, so
 * the references are fixed once built and callers read them directly. A layout lacking any
 * expected ID makes bind throw instead of returning a partly filled object.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ie.lorlevan.ronspot.R;

/**
 * Instances come only from bind, because the constructor is private; each one holds the views of a
 * single inflated copy of the layout.
 */
public final class RescheduleMeetingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view that was given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final AppCompatImageView dateSuffixIv;

  @NonNull
  public final EditText dateTv;

  @NonNull
  public final AutoCompleteTextView endTimeAutoTv;

  @NonNull
  public final FrameLayout endTimeFl;

  @NonNull
  public final TextInputLayout endTimeInputLayout;

  /**
   * Guidelines are ConstraintLayout helpers that other views are constrained against; bind looks
   * them up like any other ID, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AutoCompleteTextView startTimeAutoTv;

  @NonNull
  public final FrameLayout startTimeFl;

  @NonNull
  public final TextInputLayout startTimeInputLayout;

  @NonNull
  public final ConstraintLayout timeCl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final FrameLayout typeFl;

  @NonNull
  public final Spinner typeSpn;

  /**
   * Only stores the references; bind has already checked each argument for null, so none of these
   * fields is ever null.
   */
  private RescheduleMeetingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull MaterialButton confirmBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout dateFl,
      @NonNull ImageView datePrefixIv, @NonNull AppCompatImageView dateSuffixIv,
      @NonNull EditText dateTv, @NonNull AutoCompleteTextView endTimeAutoTv,
      @NonNull FrameLayout endTimeFl, @NonNull TextInputLayout endTimeInputLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView logoIv, @NonNull AppCompatTextView nameTv,
      @NonNull AutoCompleteTextView startTimeAutoTv, @NonNull FrameLayout startTimeFl,
      @NonNull TextInputLayout startTimeInputLayout, @NonNull ConstraintLayout timeCl,
      @NonNull AppCompatTextView titleTv, @NonNull FrameLayout typeFl, @NonNull Spinner typeSpn) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.confirmBtn = confirmBtn;
    this.constraintLayout = constraintLayout;
    this.dateFl = dateFl;
    this.datePrefixIv = datePrefixIv;
    this.dateSuffixIv = dateSuffixIv;
    this.dateTv = dateTv;
    this.endTimeAutoTv = endTimeAutoTv;
    this.endTimeFl = endTimeFl;
    this.endTimeInputLayout = endTimeInputLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.startTimeAutoTv = startTimeAutoTv;
    this.startTimeFl = startTimeFl;
    this.startTimeInputLayout = startTimeInputLayout;
    this.timeCl = timeCl;
    this.titleTv = titleTv;
    this.typeFl = typeFl;
    this.typeSpn = typeSpn;
  }

  /**
   * Returns the layout's top view, which must be shown in a window or added to a parent for any of
   * the child fields to be on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment, so the returned root gets no
   * layout params from a parent.
   */
  @NonNull
  public static RescheduleMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static RescheduleMeetingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater still uses parent to build layout
    // params, but it returns the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.reschedule_meeting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order. If all are found, it casts
   * rootView to ConstraintLayout and builds the binding. rootView must be this layout's root, or
   * the cast throws ClassCastException.
   */
  @NonNull
  public static RescheduleMeetingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labeled block skips the return and lands on the error path below. id
    // still holds the ID just looked up, so the exception names the first missing view. For
    // example, if close_dialog_iv exists but confirm_btn does not, id is R.id.confirm_btn when the
    // break happens; later missing IDs are never checked.
    missingId: {
      id = R.id.close_dialog_iv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The view type comes from the variable, so a
      // view of another class under this ID fails with ClassCastException rather than null.
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date_fl;
      FrameLayout dateFl = ViewBindings.findChildViewById(rootView, id);
      if (dateFl == null) {
        break missingId;
      }

      id = R.id.date_prefix_iv;
      ImageView datePrefixIv = ViewBindings.findChildViewById(rootView, id);
      if (datePrefixIv == null) {
        break missingId;
      }

      id = R.id.date_suffix_iv;
      AppCompatImageView dateSuffixIv = ViewBindings.findChildViewById(rootView, id);
      if (dateSuffixIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      EditText dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.end_time_auto_tv;
      AutoCompleteTextView endTimeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAutoTv == null) {
        break missingId;
      }

      id = R.id.end_time_fl;
      FrameLayout endTimeFl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeFl == null) {
        break missingId;
      }

      id = R.id.end_time_input_layout;
      TextInputLayout endTimeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeInputLayout == null) {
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

      id = R.id.start_time_auto_tv;
      AutoCompleteTextView startTimeAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAutoTv == null) {
        break missingId;
      }

      id = R.id.start_time_fl;
      FrameLayout startTimeFl = ViewBindings.findChildViewById(rootView, id);
      if (startTimeFl == null) {
        break missingId;
      }

      id = R.id.start_time_input_layout;
      TextInputLayout startTimeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeInputLayout == null) {
        break missingId;
      }

      id = R.id.time_cl;
      ConstraintLayout timeCl = ViewBindings.findChildViewById(rootView, id);
      if (timeCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_fl;
      FrameLayout typeFl = ViewBindings.findChildViewById(rootView, id);
      if (typeFl == null) {
        break missingId;
      }

      id = R.id.type_spn;
      Spinner typeSpn = ViewBindings.findChildViewById(rootView, id);
      if (typeSpn == null) {
        break missingId;
      }

      return new RescheduleMeetingDialogBinding((ConstraintLayout) rootView, closeDialogIv,
          confirmBtn, constraintLayout, dateFl, datePrefixIv, dateSuffixIv, dateTv, endTimeAutoTv,
          endTimeFl, endTimeInputLayout, guidelineLeft, guidelineRight, logoIv, nameTv,
          startTimeAutoTv, startTimeFl, startTimeInputLayout, timeCl, titleTv, typeFl, typeSpn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match the fields of this class; callers get an exception
    // instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
