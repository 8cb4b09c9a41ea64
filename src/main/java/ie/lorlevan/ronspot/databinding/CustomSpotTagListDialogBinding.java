/*
 * Binds the spot-tag list dialog layout to typed fields; the layout is a ConstraintLayout holding
 * a heading, a ChipGroup for chips, a close icon and two guidelines. inflate builds
 * R.layout.custom_spot_tag_list_dialog and passes its root to bind. bind resolves six child views
 * by id and either returns a complete binding or throws for the first view not found.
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

import com.google.android.material.chip.ChipGroup;

import ie.lorlevan.ronspot.R;

public final class CustomSpotTagListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView dialogSpotTagHeading;

  @NonNull
  public final ChipGroup dialogSpotTagsChipGroup;

  @NonNull
  public final AppCompatImageView dialogSpotTagsClose;

  /**
   * guideline6 and guideline7 share their id names with the other dialog layouts. bind searches
   * only under this layout's root, so each binding gets this tree's own Guideline instances.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  private CustomSpotTagListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView dialogSpotTagHeading,
      @NonNull ChipGroup dialogSpotTagsChipGroup,
      @NonNull AppCompatImageView dialogSpotTagsClose, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dialogSpotTagHeading = dialogSpotTagHeading;
    this.dialogSpotTagsChipGroup = dialogSpotTagsChipGroup;
    this.dialogSpotTagsClose = dialogSpotTagsClose;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpotTagListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent. The caller must add getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpotTagListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. Attaching happens separately after
    // inflation so that bind always receives this layout's own root, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spot_tag_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpotTagListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup the break skips the constructor call and leaves id set to the failing view,
    // so the message below names exactly that view.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dialog_spot_tag_heading;
      AppCompatTextView dialogSpotTagHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpotTagHeading == null) {
        break missingId;
      }

      id = R.id.dialog_spot_tags_chip_group;
      ChipGroup dialogSpotTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpotTagsChipGroup == null) {
        break missingId;
      }

      id = R.id.dialog_spot_tags_close;
      AppCompatImageView dialogSpotTagsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpotTagsClose == null) {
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

      // Casting the root to ConstraintLayout matches getRoot's return type. A different root type
      // throws ClassCastException here, after all six lookups have passed.
      return new CustomSpotTagListDialogBinding((ConstraintLayout) rootView, constraintLayout,
          dialogSpotTagHeading, dialogSpotTagsChipGroup, dialogSpotTagsClose, guideline6,
          guideline7);
    }
    // Builds a readable message from the failing id's resource name, such as
    // ie.lorlevan.ronspot:id/dialog_spot_tags_close, so callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
