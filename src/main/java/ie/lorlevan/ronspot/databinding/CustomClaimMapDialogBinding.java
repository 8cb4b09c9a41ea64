/*
 * Binds the views of the claim dialog layout to typed final fields so callers can reach them
 * without repeated id lookups. Callers either use one of the inflate overloads, which delegate to
 * bind, or pass an already inflated root straight to bind. bind resolves all twenty child ids in a
 * fixed order and calls the private constructor only when every lookup succeeds, so an instance
 * never holds a null field. The first absent id stops the search and is reported by resource name
 * in a NullPointerException.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

public final class CustomClaimMapDialogBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, unlike the child views, which are
   * public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialButton dialogClaimCancel;

  @NonNull
  public final AppCompatImageView dialogClaimClose;

  @NonNull
  public final AppCompatTextView dialogClaimCredit;

  @NonNull
  public final AppCompatTextView dialogClaimDate;

  @NonNull
  public final AppCompatImageView dialogClaimLogo;

  @NonNull
  public final AppCompatTextView dialogClaimMessage;

  @NonNull
  public final MaterialButton dialogClaimOk;

  @NonNull
  public final AppCompatTextView dialogClaimPersonName;

  /**
   * Unlike the other text fields this one is a plain TextView, so AppCompat-specific methods are
   * not available through it without a cast.
   */
  @NonNull
  public final TextView dialogClaimTimeTv;

  @NonNull
  public final Spinner dialogClaimVehicleSpinner;

  @NonNull
  public final AppCompatTextView dialogShowSpotTags;

  @NonNull
  public final CheckBox dialogTempCheckBox;

  @NonNull
  public final LinearLayout dialogTempLayout;

  @NonNull
  public final AppCompatTextView dialogTempText;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final FrameLayout proMaterialCard4;

  @NonNull
  public final FrameLayout proMaterialCard5;

  private CustomClaimMapDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialButton dialogClaimCancel, @NonNull AppCompatImageView dialogClaimClose,
      @NonNull AppCompatTextView dialogClaimCredit, @NonNull AppCompatTextView dialogClaimDate,
      @NonNull AppCompatImageView dialogClaimLogo, @NonNull AppCompatTextView dialogClaimMessage,
      @NonNull MaterialButton dialogClaimOk, @NonNull AppCompatTextView dialogClaimPersonName,
      @NonNull TextView dialogClaimTimeTv, @NonNull Spinner dialogClaimVehicleSpinner,
      @NonNull AppCompatTextView dialogShowSpotTags, @NonNull CheckBox dialogTempCheckBox,
      @NonNull LinearLayout dialogTempLayout, @NonNull AppCompatTextView dialogTempText,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull FrameLayout proMaterialCard4, @NonNull FrameLayout proMaterialCard5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dialogClaimCancel = dialogClaimCancel;
    this.dialogClaimClose = dialogClaimClose;
    this.dialogClaimCredit = dialogClaimCredit;
    this.dialogClaimDate = dialogClaimDate;
    this.dialogClaimLogo = dialogClaimLogo;
    this.dialogClaimMessage = dialogClaimMessage;
    this.dialogClaimOk = dialogClaimOk;
    this.dialogClaimPersonName = dialogClaimPersonName;
    this.dialogClaimTimeTv = dialogClaimTimeTv;
    this.dialogClaimVehicleSpinner = dialogClaimVehicleSpinner;
    this.dialogShowSpotTags = dialogShowSpotTags;
    this.dialogTempCheckBox = dialogTempCheckBox;
    this.dialogTempLayout = dialogTempLayout;
    this.dialogTempText = dialogTempText;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.proMaterialCard4 = proMaterialCard4;
    this.proMaterialCard5 = proMaterialCard5;
  }

  /**
   * Returns the root that was passed to bind; every bound child field lies below it in the view
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static CustomClaimMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static CustomClaimMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without attaching it. The explicit addView then attaches it, so bind always receives the
    // layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.custom_claim_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all twenty ids, but the root itself must be a
   * ConstraintLayout: the constructor call casts it, and a root of another class fails with
   * ClassCastException even after every lookup passes.
   */
  @NonNull
  public static CustomClaimMapDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks past the return,
    // and id still holds the id that failed. Example: if dialog_claim_date is absent, the five
    // earlier lookups succeed, id is left at R.id.dialog_claim_date, the exception names that
    // resource, and later lookups such as guideline7 are never reached.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // itself is not matched.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_claim_cancel;
      MaterialButton dialogClaimCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimCancel == null) {
        break missingId;
      }

      id = R.id.dialog_claim_close;
      AppCompatImageView dialogClaimClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimClose == null) {
        break missingId;
      }

      id = R.id.dialog_claim_credit;
      AppCompatTextView dialogClaimCredit = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimCredit == null) {
        break missingId;
      }

      id = R.id.dialog_claim_date;
      AppCompatTextView dialogClaimDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimDate == null) {
        break missingId;
      }

      id = R.id.dialog_claim_logo;
      AppCompatImageView dialogClaimLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimLogo == null) {
        break missingId;
      }

      id = R.id.dialog_claim_message;
      AppCompatTextView dialogClaimMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimMessage == null) {
        break missingId;
      }

      id = R.id.dialog_claim_ok;
      MaterialButton dialogClaimOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimOk == null) {
        break missingId;
      }

      id = R.id.dialog_claim_person_name;
      AppCompatTextView dialogClaimPersonName = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimPersonName == null) {
        break missingId;
      }

      id = R.id.dialog_claim_time_tv;
      TextView dialogClaimTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimTimeTv == null) {
        break missingId;
      }

      id = R.id.dialog_claim_vehicle_spinner;
      Spinner dialogClaimVehicleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimVehicleSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_show_spot_tags;
      AppCompatTextView dialogShowSpotTags = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowSpotTags == null) {
        break missingId;
      }

      id = R.id.dialog_temp_checkBox;
      CheckBox dialogTempCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_temp_layout;
      LinearLayout dialogTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempLayout == null) {
        break missingId;
      }

      id = R.id.dialog_temp_text;
      AppCompatTextView dialogTempText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempText == null) {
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

      id = R.id.pro_material_card_4;
      FrameLayout proMaterialCard4 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard4 == null) {
        break missingId;
      }

      id = R.id.pro_material_card_5;
      FrameLayout proMaterialCard5 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as the two guidelines or the two frame layouts, would still compile but would bind
      // the wrong views.
      return new CustomClaimMapDialogBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, dialogClaimCancel, dialogClaimClose, dialogClaimCredit, dialogClaimDate,
          dialogClaimLogo, dialogClaimMessage, dialogClaimOk, dialogClaimPersonName,
          dialogClaimTimeTv, dialogClaimVehicleSpinner, dialogShowSpotTags, dialogTempCheckBox,
          dialogTempLayout, dialogTempText, guideline6, guideline7, proMaterialCard4,
          proMaterialCard5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // can be read. This line is reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
