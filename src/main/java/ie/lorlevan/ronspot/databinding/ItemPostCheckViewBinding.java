/*
 * Binds the item_post_check_view layout: a ConstraintLayout root with an image, a question text,
 * that text's container and a container for check boxes. inflate creates the tree and passes it to
 * bind, which looks up the four children in order and throws a NullPointerException naming the
 * first one not found. On success the holder exposes each child as a non-null final field. No view
 * inside the check box container is bound, so anything within it must be reached through that
 * LinearLayout.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Every field is assigned once, in the private constructor, and only after bind has found all four
 * views.
 */
public final class ItemPostCheckViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout postItemCheckBoxContainer;

  @NonNull
  public final AppCompatImageView postItemImage;

  @NonNull
  public final RelativeLayout postItemQuestionContainer;

  @NonNull
  public final TextView postItemQuestionText;

  private ItemPostCheckViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout postItemCheckBoxContainer,
      @NonNull AppCompatImageView postItemImage,
      @NonNull RelativeLayout postItemQuestionContainer, @NonNull TextView postItemQuestionText) {
    this.rootView = rootView;
    this.postItemCheckBoxContainer = postItemCheckBoxContainer;
    this.postItemImage = postItemImage;
    this.postItemQuestionContainer = postItemQuestionContainer;
    this.postItemQuestionText = postItemQuestionText;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCheckViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // If the whole question block is absent, the break happens at postItemQuestionContainer, so
    // the message names it rather than postItemQuestionText.
    missingId: {
      id = R.id.postItemCheckBoxContainer;
      LinearLayout postItemCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (postItemCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.postItemImage;
      AppCompatImageView postItemImage = ViewBindings.findChildViewById(rootView, id);
      if (postItemImage == null) {
        break missingId;
      }

      id = R.id.postItemQuestionContainer;
      RelativeLayout postItemQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (postItemQuestionContainer == null) {
        break missingId;
      }

      id = R.id.postItemQuestionText;
      TextView postItemQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (postItemQuestionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostCheckViewBinding((ConstraintLayout) rootView, postItemCheckBoxContainer,
          postItemImage, postItemQuestionContainer, postItemQuestionText);
    }
    // Converts the id to its resource name so the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
