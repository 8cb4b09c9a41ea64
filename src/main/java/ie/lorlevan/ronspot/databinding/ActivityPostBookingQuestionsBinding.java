/*
 * Binds the post-booking questions layout to typed references: both inflate overloads build the
 * view tree and pass its root to bind, which finds the relative layout and text view by id, casts
 * the root to FrameLayout, and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ActivityPostBookingQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout questionRl;

  @NonNull
  public final TextView questionTv;

  private ActivityPostBookingQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout questionRl, @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.questionRl = questionRl;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBookingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBookingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding it, and returns the layout's own root; attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_booking_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBookingQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id still holding the id just searched for; e.g. if
    // question_rl is found but question_tv is not, the message names question_tv.
    missingId: {
      id = R.id.question_rl;
      RelativeLayout questionRl = ViewBindings.findChildViewById(rootView, id);
      if (questionRl == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      return new ActivityPostBookingQuestionsBinding((FrameLayout) rootView, questionRl,
          questionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
