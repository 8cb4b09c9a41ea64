/*
 * Binds the dialog_guest_form_view layout, which has seventeen required views: edit fields, four
 * spinners with four FrameLayout containers, and save, cancel and close controls. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches for each ID in a fixed
 * order and builds the binding only after every lookup succeeds. The first absent ID ends the
 * search and is reported by its resource name in a NullPointerException. The root must be a
 * ConstraintLayout, which the cast at construction checks.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Instances exist only through bind; callers read the public final fields and attach the root they
 * get from getRoot.
 */
public final class DialogGuestFormViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from guestAccessibleSpinner, and bind requires both IDs, so removing either
   * one from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout guestAccessibleContainer;

  @NonNull
  public final Spinner guestAccessibleSpinner;

  @NonNull
  public final MaterialButton guestCancelButton;

  @NonNull
  public final AppCompatImageView guestCloseButton;

  @NonNull
  public final EditText guestEmailEdit;

  @NonNull
  public final EditText guestFirstNameEdit;

  /**
   * This is a LinearLayout child, not the root; the root is the ConstraintLayout kept in rootView.
   */
  @NonNull
  public final LinearLayout guestFormContainer;

  @NonNull
  public final FrameLayout guestFuelContainer;

  @NonNull
  public final Spinner guestFuelSpinner;

  @NonNull
  public final EditText guestLastNameEdit;

  @NonNull
  public final EditText guestNationalIdEdit;

  @NonNull
  public final MaterialButton guestSaveButton;

  @NonNull
  public final FrameLayout guestShareableContainer;

  @NonNull
  public final Spinner guestShareableSpinner;

  @NonNull
  public final EditText guestVehiclePlateEdit;

  @NonNull
  public final FrameLayout guestVehicleTypeContainer;

  @NonNull
  public final Spinner guestVehicleTypeSpinner;

  /**
   * Called only from bind, with references already checked for null; the argument order must match
   * the call there, because many arguments share a type and a swap would still compile.
   */
  private DialogGuestFormViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout guestAccessibleContainer, @NonNull Spinner guestAccessibleSpinner,
      @NonNull MaterialButton guestCancelButton, @NonNull AppCompatImageView guestCloseButton,
      @NonNull EditText guestEmailEdit, @NonNull EditText guestFirstNameEdit,
      @NonNull LinearLayout guestFormContainer, @NonNull FrameLayout guestFuelContainer,
      @NonNull Spinner guestFuelSpinner, @NonNull EditText guestLastNameEdit,
      @NonNull EditText guestNationalIdEdit, @NonNull MaterialButton guestSaveButton,
      @NonNull FrameLayout guestShareableContainer, @NonNull Spinner guestShareableSpinner,
      @NonNull EditText guestVehiclePlateEdit, @NonNull FrameLayout guestVehicleTypeContainer,
      @NonNull Spinner guestVehicleTypeSpinner) {
    this.rootView = rootView;
    this.guestAccessibleContainer = guestAccessibleContainer;
    this.guestAccessibleSpinner = guestAccessibleSpinner;
    this.guestCancelButton = guestCancelButton;
    this.guestCloseButton = guestCloseButton;
    this.guestEmailEdit = guestEmailEdit;
    this.guestFirstNameEdit = guestFirstNameEdit;
    this.guestFormContainer = guestFormContainer;
    this.guestFuelContainer = guestFuelContainer;
    this.guestFuelSpinner = guestFuelSpinner;
    this.guestLastNameEdit = guestLastNameEdit;
    this.guestNationalIdEdit = guestNationalIdEdit;
    this.guestSaveButton = guestSaveButton;
    this.guestShareableContainer = guestShareableContainer;
    this.guestShareableSpinner = guestShareableSpinner;
    this.guestVehiclePlateEdit = guestVehiclePlateEdit;
    this.guestVehicleTypeContainer = guestVehicleTypeContainer;
    this.guestVehicleTypeSpinner = guestVehicleTypeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without LayoutParams from a parent; use the three-argument form
   * to attach it.
   */
  @NonNull
  public static DialogGuestFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added in the next
    // step instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_guest_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGuestFormViewBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; when a break leaves the block, it names the view that was
    // missing.
    int id;
    // Lookups run in the order written; for example, if a layout lacks both guestEmailEdit and
    // guestSaveButton, the search stops at guestEmailEdit, the fifth lookup, and only that name is
    // reported.
    missingId: {
      id = R.id.guestAccessibleContainer;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // ID is absent or when rootView is not a ViewGroup.
      FrameLayout guestAccessibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestAccessibleContainer == null) {
        break missingId;
      }

      id = R.id.guestAccessibleSpinner;
      Spinner guestAccessibleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guestAccessibleSpinner == null) {
        break missingId;
      }

      id = R.id.guestCancelButton;
      MaterialButton guestCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (guestCancelButton == null) {
        break missingId;
      }

      id = R.id.guestCloseButton;
      AppCompatImageView guestCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (guestCloseButton == null) {
        break missingId;
      }

      id = R.id.guestEmailEdit;
      EditText guestEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (guestEmailEdit == null) {
        break missingId;
      }

      id = R.id.guestFirstNameEdit;
      EditText guestFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (guestFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.guestFormContainer;
      // The declared type must match the view in the layout, because assigning the result of
      // findChildViewById to a LinearLayout throws ClassCastException if the view is of another
      // class.
      LinearLayout guestFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestFormContainer == null) {
        break missingId;
      }

      id = R.id.guestFuelContainer;
      FrameLayout guestFuelContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestFuelContainer == null) {
        break missingId;
      }

      id = R.id.guestFuelSpinner;
      Spinner guestFuelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guestFuelSpinner == null) {
        break missingId;
      }

      id = R.id.guestLastNameEdit;
      EditText guestLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (guestLastNameEdit == null) {
        break missingId;
      }

      id = R.id.guestNationalIdEdit;
      EditText guestNationalIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (guestNationalIdEdit == null) {
        break missingId;
      }

      id = R.id.guestSaveButton;
      MaterialButton guestSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (guestSaveButton == null) {
        break missingId;
      }

      id = R.id.guestShareableContainer;
      FrameLayout guestShareableContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestShareableContainer == null) {
        break missingId;
      }

      id = R.id.guestShareableSpinner;
      Spinner guestShareableSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guestShareableSpinner == null) {
        break missingId;
      }

      id = R.id.guestVehiclePlateEdit;
      EditText guestVehiclePlateEdit = ViewBindings.findChildViewById(rootView, id);
      if (guestVehiclePlateEdit == null) {
        break missingId;
      }

      id = R.id.guestVehicleTypeContainer;
      FrameLayout guestVehicleTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestVehicleTypeContainer == null) {
        break missingId;
      }

      id = R.id.guestVehicleTypeSpinner;
      Spinner guestVehicleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guestVehicleTypeSpinner == null) {
        break missingId;
      }

      // Reached after all seventeen lookups have succeeded; only the ConstraintLayout cast of
      // rootView can still fail.
      return new DialogGuestFormViewBinding((ConstraintLayout) rootView, guestAccessibleContainer,
          guestAccessibleSpinner, guestCancelButton, guestCloseButton, guestEmailEdit,
          guestFirstNameEdit, guestFormContainer, guestFuelContainer, guestFuelSpinner,
          guestLastNameEdit, guestNationalIdEdit, guestSaveButton, guestShareableContainer,
          guestShareableSpinner, guestVehiclePlateEdit, guestVehicleTypeContainer,
          guestVehicleTypeSpinner);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
