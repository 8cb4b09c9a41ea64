/*
 * View binding for the filter sheet layout. inflate builds the view tree and bind looks up
 * eighteen children by id in a fixed sequence, storing each in a final public field. Callers hold
 * the binding and reach views through these fields and getRoot. bind either returns a fully
 * populated object or throws NullPointerException naming the first id it could not find. The
 * layout's top element must be a LinearLayout, because bind casts the root to that class.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import ie.lorlevan.ronspot.R;

public final class FilterSheetDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final MaterialButton clearBtn;

  @NonNull
  public final ChipGroup dialogAccessibleChipGroup;

  @NonNull
  public final ChipGroup dialogFacilityChipGroup;

  @NonNull
  public final TextView dialogFilterAccessibleHeading;

  @NonNull
  public final AppCompatImageView dialogFilterCloseIv;

  @NonNull
  public final TextView dialogFilterFacilityHeading;

  @NonNull
  public final TextView dialogFilterFuelHeading;

  @NonNull
  public final TextView dialogFilterShareableHeading;

  @NonNull
  public final TextView dialogFilterTagsHeading;

  @NonNull
  public final TextView dialogFilterTimeHeading;

  @NonNull
  public final TextView dialogFilterTypeHeading;

  @NonNull
  public final ChipGroup dialogFuelChipGroup;

  @NonNull
  public final ChipGroup dialogShareableChipGroup;

  @NonNull
  public final ChipGroup dialogTagsChipGroup;

  @NonNull
  public final ChipGroup dialogTypeChipGroup;

  @NonNull
  public final MaterialButton endTimeBtn;

  @NonNull
  public final MaterialButton startTimeBtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FilterSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyBtn,
      @NonNull MaterialButton clearBtn, @NonNull ChipGroup dialogAccessibleChipGroup,
      @NonNull ChipGroup dialogFacilityChipGroup, @NonNull TextView dialogFilterAccessibleHeading,
      @NonNull AppCompatImageView dialogFilterCloseIv,
      @NonNull TextView dialogFilterFacilityHeading, @NonNull TextView dialogFilterFuelHeading,
      @NonNull TextView dialogFilterShareableHeading, @NonNull TextView dialogFilterTagsHeading,
      @NonNull TextView dialogFilterTimeHeading, @NonNull TextView dialogFilterTypeHeading,
      @NonNull ChipGroup dialogFuelChipGroup, @NonNull ChipGroup dialogShareableChipGroup,
      @NonNull ChipGroup dialogTagsChipGroup, @NonNull ChipGroup dialogTypeChipGroup,
      @NonNull MaterialButton endTimeBtn, @NonNull MaterialButton startTimeBtn) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.clearBtn = clearBtn;
    this.dialogAccessibleChipGroup = dialogAccessibleChipGroup;
    this.dialogFacilityChipGroup = dialogFacilityChipGroup;
    this.dialogFilterAccessibleHeading = dialogFilterAccessibleHeading;
    this.dialogFilterCloseIv = dialogFilterCloseIv;
    this.dialogFilterFacilityHeading = dialogFilterFacilityHeading;
    this.dialogFilterFuelHeading = dialogFilterFuelHeading;
    this.dialogFilterShareableHeading = dialogFilterShareableHeading;
    this.dialogFilterTagsHeading = dialogFilterTagsHeading;
    this.dialogFilterTimeHeading = dialogFilterTimeHeading;
    this.dialogFilterTypeHeading = dialogFilterTypeHeading;
    this.dialogFuelChipGroup = dialogFuelChipGroup;
    this.dialogShareableChipGroup = dialogShareableChipGroup;
    this.dialogTagsChipGroup = dialogTagsChipGroup;
    this.dialogTypeChipGroup = dialogTypeChipGroup;
    this.endTimeBtn = endTimeBtn;
    this.startTimeBtn = startTimeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so a non-null parent only supplies layout params and
    // the branch below decides attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any null lookup breaks straight to the error path after it, with id left at
    // the id that failed.
    missingId: {
      id = R.id.apply_btn;
      // findChildViewById is generic, so the declared variable type is the cast; a view under this
      // id of an unrelated class throws ClassCastException instead of reaching the missing-view
      // message.
      MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.dialog_accessible_chip_group;
      // ChipGroup and MaterialButton come from the Material Components library, so the layout must
      // declare those classes, or subclasses of them, under these ids for the casts to hold.
      ChipGroup dialogAccessibleChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccessibleChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_facility_chip_group;
      ChipGroup dialogFacilityChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogFacilityChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_filter_accessible_heading;
      TextView dialogFilterAccessibleHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterAccessibleHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_close_iv;
      // The variable is AppCompatImageView, so the view inflated under this id must be that class
      // or a subclass.
      AppCompatImageView dialogFilterCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_filter_facility_heading;
      TextView dialogFilterFacilityHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterFacilityHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_fuel_heading;
      TextView dialogFilterFuelHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterFuelHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_shareable_heading;
      TextView dialogFilterShareableHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterShareableHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_tags_heading;
      TextView dialogFilterTagsHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTagsHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_time_heading;
      TextView dialogFilterTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTimeHeading == null) {
        break missingId;
      }

      id = R.id.dialog_filter_type_heading;
      TextView dialogFilterTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTypeHeading == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_chip_group;
      ChipGroup dialogFuelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_shareable_chip_group;
      ChipGroup dialogShareableChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareableChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_tags_chip_group;
      ChipGroup dialogTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogTagsChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_type_chip_group;
      ChipGroup dialogTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.end_time_btn;
      // The lookups run in this fixed sequence, so when several ids are missing, only the one
      // checked earliest is named in the exception.
      MaterialButton endTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBtn == null) {
        break missingId;
      }

      id = R.id.start_time_btn;
      MaterialButton startTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBtn == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; casting the root requires the layout's
      // top element to be a LinearLayout.
      return new FilterSheetDialogBinding((LinearLayout) rootView, applyBtn, clearBtn,
          dialogAccessibleChipGroup, dialogFacilityChipGroup, dialogFilterAccessibleHeading,
          dialogFilterCloseIv, dialogFilterFacilityHeading, dialogFilterFuelHeading,
          dialogFilterShareableHeading, dialogFilterTagsHeading, dialogFilterTimeHeading,
          dialogFilterTypeHeading, dialogFuelChipGroup, dialogShareableChipGroup,
          dialogTagsChipGroup, dialogTypeChipGroup, endTimeBtn, startTimeBtn);
    }
    // The resource name turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
