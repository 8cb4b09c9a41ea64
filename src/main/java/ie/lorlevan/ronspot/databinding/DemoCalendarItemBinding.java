/*
 * Binds the demo_calendar_item layout, whose root is a RelativeLayout with one required date_tv
 * child; bind checks only that child, and the root also serves as the calenderRl reference.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class DemoCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both, so getRoot and
   * calenderRl are interchangeable.
   */
  @NonNull
  public final RelativeLayout calenderRl;

  @NonNull
  public final TextView dateTv;

  private DemoCalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout calenderRl,
      @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.calenderRl = calenderRl;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demo_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException before date_tv is looked up.
      RelativeLayout calenderRl = (RelativeLayout) rootView;

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      return new DemoCalendarItemBinding((RelativeLayout) rootView, calenderRl, dateTv);
    }
    // Only the date_tv lookup can break out of the block, so id always holds R.id.date_tv when
    // this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
