/*
 * Binds the item_post_edit_view layout: a ConstraintLayout root with an editable answer field, an
 * image, a question text and the question's container. inflate builds the tree and passes it to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first missing one. Otherwise it returns a holder whose final fields let callers read and set the
 * answer and question views directly.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Once built, the holder keeps the same view references; nothing here reassigns them.
 */
public final class ItemPostEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText postItemAnswerEdit;

  @NonNull
  public final AppCompatImageView postItemImage;

  @NonNull
  public final RelativeLayout postItemQuestionContainer;

  @NonNull
  public final TextView postItemQuestionText;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ItemPostEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText postItemAnswerEdit, @NonNull AppCompatImageView postItemImage,
      @NonNull RelativeLayout postItemQuestionContainer, @NonNull TextView postItemQuestionText) {
    this.rootView = rootView;
    this.postItemAnswerEdit = postItemAnswerEdit;
    this.postItemImage = postItemImage;
    this.postItemQuestionContainer = postItemQuestionContainer;
    this.postItemQuestionText = postItemQuestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true, addView below performs the attach
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_post_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostEditViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The answer field is checked first, so a layout lacking both it and the image reports
    // postItemAnswerEdit.
    missingId: {
      id = R.id.postItemAnswerEdit;
      AppCompatEditText postItemAnswerEdit = ViewBindings.findChildViewById(rootView, id);
      if (postItemAnswerEdit == null) {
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

      // Assumes the root is a ConstraintLayout; another root type throws ClassCastException here.
      return new ItemPostEditViewBinding((ConstraintLayout) rootView, postItemAnswerEdit,
          postItemImage, postItemQuestionContainer, postItemQuestionText);
    }
    // Resolves the id to its resource name so the message identifies which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
