/*
 * Binds the simple_spinner_type layout, whose root is itself a TextView, so the binding exposes
 * that single view twice: once as the root and once as spinnerTextView.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.lorlevan.ronspot.R;

public final class SimpleSpinnerTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; no child lookup is done, because a TextView root has no children to
   * search.
   */
  @NonNull
  public final TextView spinnerTextView;

  private SimpleSpinnerTypeBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerTypeBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the failed-lookup path the other bindings use; a root that
    // is not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerTextView = (TextView) rootView;

    return new SimpleSpinnerTypeBinding((TextView) rootView, spinnerTextView);
  }
}
