/*
 * Wraps an inflated calendar_item layout, whose root is a RelativeLayout, in an object holding
 * typed references to eight child views found by id, plus the root. Both inflate overloads end in
 * bind, and bind can also be given an already inflated view. bind resolves the children in a fixed
 * order and stops at the first one it cannot find, so a returned object has every field set.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bayNumber;

  @NonNull
  public final TextView bookingCount;

  @NonNull
  public final RelativeLayout calenderRelativeLayout;

  @NonNull
  public final LinearLayout currentBg;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ConstraintLayout recommendItemContentLinear;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, with views it has already null-checked. Several parameters share a type
   * (bayNumber and date are both TextView), so a swapped argument would still compile but assign
   * the wrong view.
   */
  private CalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bayNumber,
      @NonNull TextView bookingCount, @NonNull RelativeLayout calenderRelativeLayout,
      @NonNull LinearLayout currentBg, @NonNull TextView date, @NonNull ImageView dateIcon,
      @NonNull ConstraintLayout recommendItemContentLinear, @NonNull View view2,
      @NonNull View view4) {
    this.rootView = rootView;
    this.bayNumber = bayNumber;
    this.bookingCount = bookingCount;
    this.calenderRelativeLayout = calenderRelativeLayout;
    this.currentBg = currentBg;
    this.date = date;
    this.dateIcon = dateIcon;
    this.recommendItemContentLinear = recommendItemContentLinear;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // to the next step because inflating with attach set to true would return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched for. It
    // skips the return and reaches the exception at the end.
    missingId: {
      id = R.id.bayNumber;
      TextView bayNumber = ViewBindings.findChildViewById(rootView, id);
      if (bayNumber == null) {
        break missingId;
      }

      id = R.id.booking_count;
      TextView bookingCount = ViewBindings.findChildViewById(rootView, id);
      if (bookingCount == null) {
        break missingId;
      }

      // calenderRelativeLayout is the root itself, the same object that getRoot returns, not a
      // child lookup. If the view is not a RelativeLayout, this cast throws ClassCastException
      // once the two lookups above have succeeded.
      RelativeLayout calenderRelativeLayout = (RelativeLayout) rootView;

      id = R.id.current_bg;
      LinearLayout currentBg = ViewBindings.findChildViewById(rootView, id);
      if (currentBg == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.recommend_item_content_linear;
      ConstraintLayout recommendItemContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemContentLinear == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new CalendarItemBinding((RelativeLayout) rootView, bayNumber, bookingCount,
          calenderRelativeLayout, currentBg, date, dateIcon, recommendItemContentLinear, view2,
          view4);
    }
    // Example: if booking_count is absent, the block exits at the second check with id equal to
    // R.id.booking_count. The message then names that entry in the package:id/booking_count form
    // returned by getResourceName, and views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
