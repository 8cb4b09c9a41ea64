/*
 * Wraps the view tree of the setting_dialog layout and hands out typed references to its two
 * buttons, edit text, four frame containers, four spinners and title text. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing root to bind. Both routes
 * end in bind, which resolves each child by id and only then calls the private constructor. A
 * binding therefore either holds every one of its twelve child views or is never created.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class SettingDialogBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned unchanged by getRoot; the public fields below
   * all point at views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelDialog;

  @NonNull
  public final MaterialButton btnSubmitDialog;

  @NonNull
  public final AppCompatEditText etDialog;

  @NonNull
  public final FrameLayout proMaterialCardAccessibleType;

  @NonNull
  public final FrameLayout proMaterialCardFuelType;

  @NonNull
  public final FrameLayout proMaterialCardSharableType;

  @NonNull
  public final FrameLayout proMaterialCardVehicleType;

  @NonNull
  public final Spinner spinnerAccessibleDialog;

  @NonNull
  public final Spinner spinnerDialog;

  @NonNull
  public final Spinner spinnerFuelTypeDialog;

  @NonNull
  public final Spinner spinnerSharableTypeDialog;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private so that instances only come from bind, after every view has been checked for null.
   */
  private SettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelDialog, @NonNull MaterialButton btnSubmitDialog,
      @NonNull AppCompatEditText etDialog, @NonNull FrameLayout proMaterialCardAccessibleType,
      @NonNull FrameLayout proMaterialCardFuelType,
      @NonNull FrameLayout proMaterialCardSharableType,
      @NonNull FrameLayout proMaterialCardVehicleType, @NonNull Spinner spinnerAccessibleDialog,
      @NonNull Spinner spinnerDialog, @NonNull Spinner spinnerFuelTypeDialog,
      @NonNull Spinner spinnerSharableTypeDialog, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnSubmitDialog = btnSubmitDialog;
    this.etDialog = etDialog;
    this.proMaterialCardAccessibleType = proMaterialCardAccessibleType;
    this.proMaterialCardFuelType = proMaterialCardFuelType;
    this.proMaterialCardSharableType = proMaterialCardSharableType;
    this.proMaterialCardVehicleType = proMaterialCardVehicleType;
    this.spinnerAccessibleDialog = spinnerAccessibleDialog;
    this.spinnerDialog = spinnerDialog;
    this.spinnerFuelTypeDialog = spinnerFuelTypeDialog;
    this.spinnerSharableTypeDialog = spinnerSharableTypeDialog;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout attributes into layout params, so
   * the returned root carries none until it is added to a parent.
   */
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent is used only to build the root's
   * layout params, and the root is added afterwards when asked. With attachToParent true the
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, because that cast happens only
   * after all twelve lookups succeed.
   */
  @NonNull
  public static SettingDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order of the fields. The first id not found among the root's children is
    // the one reported, and later ids are not checked.
    missingId: {
      id = R.id.btnCancelDialog;
      MaterialButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnSubmitDialog;
      MaterialButton btnSubmitDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDialog == null) {
        break missingId;
      }

      id = R.id.etDialog;
      AppCompatEditText etDialog = ViewBindings.findChildViewById(rootView, id);
      if (etDialog == null) {
        break missingId;
      }

      id = R.id.pro_material_card_accessible_type;
      FrameLayout proMaterialCardAccessibleType = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardAccessibleType == null) {
        break missingId;
      }

      id = R.id.pro_material_card_fuel_type;
      FrameLayout proMaterialCardFuelType = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardFuelType == null) {
        break missingId;
      }

      id = R.id.pro_material_card_sharable_type;
      FrameLayout proMaterialCardSharableType = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardSharableType == null) {
        break missingId;
      }

      id = R.id.pro_material_card_vehicle_type;
      FrameLayout proMaterialCardVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardVehicleType == null) {
        break missingId;
      }

      id = R.id.spinnerAccessibleDialog;
      Spinner spinnerAccessibleDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccessibleDialog == null) {
        break missingId;
      }

      id = R.id.spinnerDialog;
      Spinner spinnerDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialog == null) {
        break missingId;
      }

      id = R.id.spinnerFuelTypeDialog;
      Spinner spinnerFuelTypeDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelTypeDialog == null) {
        break missingId;
      }

      id = R.id.spinnerSharableTypeDialog;
      Spinner spinnerSharableTypeDialog = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSharableTypeDialog == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new SettingDialogBinding((LinearLayout) rootView, btnCancelDialog, btnSubmitDialog,
          etDialog, proMaterialCardAccessibleType, proMaterialCardFuelType,
          proMaterialCardSharableType, proMaterialCardVehicleType, spinnerAccessibleDialog,
          spinnerDialog, spinnerFuelTypeDialog, spinnerSharableTypeDialog, txtDialogTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing title view is
    // reported as something ending in id/txtDialogTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
