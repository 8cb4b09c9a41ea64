/*
 * Binds the post-booking answers layout, whose root LinearLayout is also the only exposed view.
 * inflate creates it and bind wraps it without any child lookups.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.lorlevan.ronspot.R;

public final class ActivityPostBookingAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLl;

  private ActivityPostBookingAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLl) {
    this.rootView = rootView;
    this.answerLl = answerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBookingAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBookingAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_booking_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBookingAnswersBinding bind(@NonNull View rootView) {
    // bind performs no child lookups, so this null check and the cast below are its only
    // validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // answerLl is the root itself, so answerLl and getRoot return the same LinearLayout object; a
    // root of another type throws ClassCastException here.
    LinearLayout answerLl = (LinearLayout) rootView;

    return new ActivityPostBookingAnswersBinding((LinearLayout) rootView, answerLl);
  }
}
