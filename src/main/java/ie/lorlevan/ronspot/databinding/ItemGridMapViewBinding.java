/*
 * Builds and holds typed references to the eight named child views of the item_grid_map_view
 * layout, whose root is a ConstraintLayout. Both inflate overloads create the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order, then either constructs the holder
 * or throws a NullPointerException naming the first id it could not find. Callers then reach the
 * children through the public final fields and the root through getRoot, with no further lookups.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * An instance exists only after every required child was found, so each field below is non-null
 * for the life of the binding.
 */
public final class ItemGridMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gridMapItemActionButton;

  @NonNull
  public final CardView gridMapItemCardView;

  @NonNull
  public final FrameLayout gridMapItemContainer;

  @NonNull
  public final ImageView gridMapItemImage;

  @NonNull
  public final RelativeLayout gridMapItemLoaderContainer;

  @NonNull
  public final ImageView gridMapItemLoaderImage;

  @NonNull
  public final LinearLayout gridMapItemOverlayBackground;

  @NonNull
  public final ImageView gridMapItemRoleImage;

  /**
   * Private, so bind, which checks every view first, is the only way to obtain an instance.
   */
  private ItemGridMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton gridMapItemActionButton, @NonNull CardView gridMapItemCardView,
      @NonNull FrameLayout gridMapItemContainer, @NonNull ImageView gridMapItemImage,
      @NonNull RelativeLayout gridMapItemLoaderContainer, @NonNull ImageView gridMapItemLoaderImage,
      @NonNull LinearLayout gridMapItemOverlayBackground, @NonNull ImageView gridMapItemRoleImage) {
    this.rootView = rootView;
    this.gridMapItemActionButton = gridMapItemActionButton;
    this.gridMapItemCardView = gridMapItemCardView;
    this.gridMapItemContainer = gridMapItemContainer;
    this.gridMapItemImage = gridMapItemImage;
    this.gridMapItemLoaderContainer = gridMapItemLoaderContainer;
    this.gridMapItemLoaderImage = gridMapItemLoaderImage;
    this.gridMapItemOverlayBackground = gridMapItemOverlayBackground;
    this.gridMapItemRoleImage = gridMapItemRoleImage;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and the parent only lets the inflater build layout params;
    // with attachToParent true, parent must be non-null because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_grid_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_grid_map_view tree, and the final cast throws
   * ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static ItemGridMapViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Only the earliest missing view in this order is reported: with both gridMapItemImage and
    // gridMapItemRoleImage absent, the break happens at the image check and the message names
    // gridMapItemImage.
    missingId: {
      id = R.id.gridMapItemActionButton;
      AppCompatButton gridMapItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemActionButton == null) {
        break missingId;
      }

      id = R.id.gridMapItemCardView;
      CardView gridMapItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemCardView == null) {
        break missingId;
      }

      id = R.id.gridMapItemContainer;
      FrameLayout gridMapItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemContainer == null) {
        break missingId;
      }

      id = R.id.gridMapItemImage;
      ImageView gridMapItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemImage == null) {
        break missingId;
      }

      id = R.id.gridMapItemLoaderContainer;
      RelativeLayout gridMapItemLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemLoaderContainer == null) {
        break missingId;
      }

      id = R.id.gridMapItemLoaderImage;
      ImageView gridMapItemLoaderImage = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemLoaderImage == null) {
        break missingId;
      }

      id = R.id.gridMapItemOverlayBackground;
      LinearLayout gridMapItemOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemOverlayBackground == null) {
        break missingId;
      }

      id = R.id.gridMapItemRoleImage;
      ImageView gridMapItemRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemRoleImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemGridMapViewBinding((ConstraintLayout) rootView, gridMapItemActionButton,
          gridMapItemCardView, gridMapItemContainer, gridMapItemImage, gridMapItemLoaderContainer,
          gridMapItemLoaderImage, gridMapItemOverlayBackground, gridMapItemRoleImage);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout lacks
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and a layout mismatch fails at the
    // point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
