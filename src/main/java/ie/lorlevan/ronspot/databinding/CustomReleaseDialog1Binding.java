/*
 * Binds the fourteen child views of the release dialog layout, three of them buttons, to public
 * final fields. Callers use one of the inflate overloads or pass an existing root to bind; both
 * paths end in bind. bind checks each id in a fixed order and builds the instance only when none
 * is missing. A missing id ends the search at once and is reported by resource name in a
 * NullPointerException, so a constructed binding has every field non-null.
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

/**
 * Instances are immutable: every view reference is final and is assigned once in the private
 * constructor.
 */
public final class CustomReleaseDialog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Cancel, check-in and map are all MaterialButton, so their positions in the constructor call
   * must line up with these fields; the compiler cannot catch a swap between them.
   */
  @NonNull
  public final MaterialButton dialogReleaseCancel;

  @NonNull
  public final MaterialButton dialogReleaseCheckIn;

  @NonNull
  public final AppCompatImageView dialogReleaseClose;

  @NonNull
  public final AppCompatTextView dialogReleaseCredit;

  @NonNull
  public final AppCompatTextView dialogReleaseDate;

  @NonNull
  public final AppCompatImageView dialogReleaseLogo;

  @NonNull
  public final MaterialButton dialogReleaseMap;

  @NonNull
  public final AppCompatTextView dialogReleaseMessage;

  @NonNull
  public final AppCompatTextView dialogReleasePersonName;

  @NonNull
  public final AppCompatTextView dialogShowSpotTags;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Called only from bind, after all fourteen lookups have returned non-null views.
   */
  private CustomReleaseDialog1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialButton dialogReleaseCancel, @NonNull MaterialButton dialogReleaseCheckIn,
      @NonNull AppCompatImageView dialogReleaseClose, @NonNull AppCompatTextView dialogReleaseCredit,
      @NonNull AppCompatTextView dialogReleaseDate, @NonNull AppCompatImageView dialogReleaseLogo,
      @NonNull MaterialButton dialogReleaseMap, @NonNull AppCompatTextView dialogReleaseMessage,
      @NonNull AppCompatTextView dialogReleasePersonName,
      @NonNull AppCompatTextView dialogShowSpotTags, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dialogReleaseCancel = dialogReleaseCancel;
    this.dialogReleaseCheckIn = dialogReleaseCheckIn;
    this.dialogReleaseClose = dialogReleaseClose;
    this.dialogReleaseCredit = dialogReleaseCredit;
    this.dialogReleaseDate = dialogReleaseDate;
    this.dialogReleaseLogo = dialogReleaseLogo;
    this.dialogReleaseMap = dialogReleaseMap;
    this.dialogReleaseMessage = dialogReleaseMessage;
    this.dialogReleasePersonName = dialogReleasePersonName;
    this.dialogShowSpotTags = dialogShowSpotTags;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so the root gets no layout params from any
   * parent and is left unattached.
   */
  @NonNull
  public static CustomReleaseDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReleaseDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root. Attaching it afterward with addView keeps
    // bind working on that root and not on parent, which inflate would return if attachToRoot were
    // true. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_release_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReleaseDialog1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id still holding the id
    // that failed. Example: if dialog_release_map is absent, the eight lookups before it succeed,
    // id is left at R.id.dialog_release_map, and the exception names that resource; the lookups
    // after it never run.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById looks only among the descendants of rootView, so the root's own id is
      // never matched.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_release_cancel;
      MaterialButton dialogReleaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCancel == null) {
        break missingId;
      }

      id = R.id.dialog_release_checkIn;
      MaterialButton dialogReleaseCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCheckIn == null) {
        break missingId;
      }

      id = R.id.dialog_release_close;
      AppCompatImageView dialogReleaseClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseClose == null) {
        break missingId;
      }

      id = R.id.dialog_release_credit;
      AppCompatTextView dialogReleaseCredit = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCredit == null) {
        break missingId;
      }

      id = R.id.dialog_release_date;
      AppCompatTextView dialogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseDate == null) {
        break missingId;
      }

      id = R.id.dialog_release_logo;
      AppCompatImageView dialogReleaseLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseLogo == null) {
        break missingId;
      }

      id = R.id.dialog_release_map;
      MaterialButton dialogReleaseMap = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseMap == null) {
        break missingId;
      }

      id = R.id.dialog_release_message;
      AppCompatTextView dialogReleaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseMessage == null) {
        break missingId;
      }

      id = R.id.dialog_release_person_name;
      AppCompatTextView dialogReleasePersonName = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleasePersonName == null) {
        break missingId;
      }

      id = R.id.dialog_show_spot_tags;
      AppCompatTextView dialogShowSpotTags = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowSpotTags == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails with
      // ClassCastException even when every child was found. The arguments must keep the
      // constructor's parameter order.
      return new CustomReleaseDialog1Binding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, dialogReleaseCancel, dialogReleaseCheckIn, dialogReleaseClose,
          dialogReleaseCredit, dialogReleaseDate, dialogReleaseLogo, dialogReleaseMap,
          dialogReleaseMessage, dialogReleasePersonName, dialogShowSpotTags, guideline6, guideline7);
    }
    // Reached only through a break, so id names exactly the view that was not found;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
