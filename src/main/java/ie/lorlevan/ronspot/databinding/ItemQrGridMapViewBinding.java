/*
 * Binds the item_qr_grid_map_view layout, whose root is a FrameLayout that also serves as the item
 * container. inflate builds the tree and passes it to bind. bind looks up the action button, card,
 * image, overlay and timer icon by id and throws a NullPointerException naming the first one
 * missing. The container is taken from the root itself, so it can never be the missing view.
 * Callers then use the final fields and getRoot, two of which refer to the same FrameLayout.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Unlike the other item bindings here, its root is a FrameLayout, so getRoot and the root cast use
 * that type.
 */
public final class ItemQrGridMapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton gridMapItemActionButton;

  @NonNull
  public final CardView gridMapItemCardView;

  /**
   * Holds the same object as rootView, so changes made through this field or through getRoot
   * affect one view.
   */
  @NonNull
  public final FrameLayout gridMapItemContainer;

  @NonNull
  public final ImageView gridMapItemImage;

  @NonNull
  public final LinearLayout gridMapItemOverlayBackground;

  @NonNull
  public final ImageView gridMapItemtimerIcon;

  private ItemQrGridMapViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton gridMapItemActionButton, @NonNull CardView gridMapItemCardView,
      @NonNull FrameLayout gridMapItemContainer, @NonNull ImageView gridMapItemImage,
      @NonNull LinearLayout gridMapItemOverlayBackground,
      @NonNull ImageView gridMapItemtimerIcon) {
    this.rootView = rootView;
    this.gridMapItemActionButton = gridMapItemActionButton;
    this.gridMapItemCardView = gridMapItemCardView;
    this.gridMapItemContainer = gridMapItemContainer;
    this.gridMapItemImage = gridMapItemImage;
    this.gridMapItemOverlayBackground = gridMapItemOverlayBackground;
    this.gridMapItemtimerIcon = gridMapItemtimerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrGridMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrGridMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, addView below attaches the root and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_qr_grid_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrGridMapViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The action button is checked first, so if it and the image are both absent, the message
    // names gridMapItemActionButton.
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

      // The container is the root itself, so it is cast rather than looked up and this step never
      // breaks out; id is left unchanged for the same reason.
      FrameLayout gridMapItemContainer = (FrameLayout) rootView;

      id = R.id.gridMapItemImage;
      ImageView gridMapItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemImage == null) {
        break missingId;
      }

      id = R.id.gridMapItemOverlayBackground;
      LinearLayout gridMapItemOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemOverlayBackground == null) {
        break missingId;
      }

      id = R.id.gridMapItemtimerIcon;
      ImageView gridMapItemtimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridMapItemtimerIcon == null) {
        break missingId;
      }

      // Both the first argument and gridMapItemContainer are the same root view, cast to
      // FrameLayout.
      return new ItemQrGridMapViewBinding((FrameLayout) rootView, gridMapItemActionButton,
          gridMapItemCardView, gridMapItemContainer, gridMapItemImage,
          gridMapItemOverlayBackground, gridMapItemtimerIcon);
    }
    // Converts the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
