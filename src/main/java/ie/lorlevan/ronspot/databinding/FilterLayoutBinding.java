/*
 * Binds the filter_layout resource, a RelativeLayout root holding the filterBadgeCount TextView
 * and the filterImageActionButton LinearLayout, to typed fields. inflate builds the layout and
 * passes its root to bind. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterBadgeCount;

  @NonNull
  public final LinearLayout filterImageActionButton;

  private FilterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView filterBadgeCount,
      @NonNull LinearLayout filterImageActionButton) {
    this.rootView = rootView;
    this.filterBadgeCount = filterBadgeCount;
    this.filterImageActionButton = filterImageActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root; attaching happens
    // below only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The badge is checked before the button, so if both are missing the message names
    // filterBadgeCount.
    missingId: {
      id = R.id.filterBadgeCount;
      TextView filterBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (filterBadgeCount == null) {
        break missingId;
      }

      id = R.id.filterImageActionButton;
      LinearLayout filterImageActionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterImageActionButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new FilterLayoutBinding((RelativeLayout) rootView, filterBadgeCount,
          filterImageActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
