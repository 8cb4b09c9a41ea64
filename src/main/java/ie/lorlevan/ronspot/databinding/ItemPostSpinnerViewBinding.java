/*
 * Binds the item_post_spinner_view layout: a ConstraintLayout root with an image, a question text
 * and its container, and a Spinner inside its own container. inflate creates the tree and hands it
 * to bind. bind checks the five children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it returns a holder exposing each as a non-null final
 * field. The Spinner is a plain android.widget.Spinner, so its adapter and selection are set
 * through that field.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Fields are final and set only after bind has found all five views, so none is ever null.
 */
public final class ItemPostSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView postItemImage;

  @NonNull
  public final RelativeLayout postItemQuestionContainer;

  @NonNull
  public final TextView postItemQuestionText;

  @NonNull
  public final Spinner postItemSpinner;

  /**
   * Bound separately from postItemSpinner, so each can be styled or hidden on its own.
   */
  @NonNull
  public final FrameLayout postItemSpinnerContainer;

  private ItemPostSpinnerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView postItemImage,
      @NonNull RelativeLayout postItemQuestionContainer, @NonNull TextView postItemQuestionText,
      @NonNull Spinner postItemSpinner, @NonNull FrameLayout postItemSpinnerContainer) {
    this.rootView = rootView;
    this.postItemImage = postItemImage;
    this.postItemQuestionContainer = postItemQuestionContainer;
    this.postItemQuestionText = postItemQuestionText;
    this.postItemSpinner = postItemSpinner;
    this.postItemSpinnerContainer = postItemSpinnerContainer;
  }

  /**
   * Returns ConstraintLayout rather than View, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSpinnerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Only the earliest missing view is reported: with both the spinner and its container absent,
    // the message names postItemSpinner.
    missingId: {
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

      id = R.id.postItemSpinner;
      Spinner postItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postItemSpinner == null) {
        break missingId;
      }

      id = R.id.postItemSpinnerContainer;
      FrameLayout postItemSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (postItemSpinnerContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPostSpinnerViewBinding((ConstraintLayout) rootView, postItemImage,
          postItemQuestionContainer, postItemQuestionText, postItemSpinner,
          postItemSpinnerContainer);
    }
    // Turns the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
