/*
 * Binds the item_login_intro_view layout: a ConstraintLayout root holding one image and one text
 * view. inflate builds the tree and delegates to bind, which requires both children and throws a
 * NullPointerException naming the first missing id. On success it returns a holder whose fields
 * give direct access to those two views.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ItemLoginIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginIntroItemImage;

  @NonNull
  public final TextView loginIntroItemText;

  /**
   * Reachable only from bind, after both views were found non-null.
   */
  private ItemLoginIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginIntroItemImage, @NonNull TextView loginIntroItemText) {
    this.rootView = rootView;
    this.loginIntroItemImage = loginIntroItemImage;
    this.loginIntroItemText = loginIntroItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the parent only supplies layout params,
    // and it must be non-null in that case because addView below is called on it.
    View root = inflater.inflate(R.layout.item_login_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginIntroViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The image is checked before the text, so if both are absent the message names
    // loginIntroItemImage.
    missingId: {
      id = R.id.loginIntroItemImage;
      ImageView loginIntroItemImage = ViewBindings.findChildViewById(rootView, id);
      if (loginIntroItemImage == null) {
        break missingId;
      }

      id = R.id.loginIntroItemText;
      TextView loginIntroItemText = ViewBindings.findChildViewById(rootView, id);
      if (loginIntroItemText == null) {
        break missingId;
      }

      // Assumes rootView is this layout's ConstraintLayout root; any other view type throws
      // ClassCastException here.
      return new ItemLoginIntroViewBinding((ConstraintLayout) rootView, loginIntroItemImage,
          loginIntroItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
