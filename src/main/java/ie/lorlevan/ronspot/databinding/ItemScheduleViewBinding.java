/*
 * Holds typed references to the views of the item_schedule_view layout, so callers can read and
 * update one schedule row without repeated id lookups. A binding comes either from inflate or from
 * bind. inflate builds the layout and hands its root to bind. bind can also be called directly on
 * a view already inflated from that layout. bind looks up each required child id in turn and
 * throws if any is absent, so a returned binding never has a null field. The root ConstraintLayout
 * doubles as scheduleItemContainer, so both names refer to one object.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ItemScheduleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scheduleItemBookingCount;

  @NonNull
  public final View scheduleItemBottomView;

  /**
   * Not found by id lookup: bind fills this by casting the root, so it is the very view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout scheduleItemContainer;

  @NonNull
  public final LinearLayout scheduleItemCurrentBackground;

  @NonNull
  public final ConstraintLayout scheduleItemCurrentContainer;

  @NonNull
  public final TextView scheduleItemDateText;

  @NonNull
  public final ImageView scheduleItemLoaderImage;

  @NonNull
  public final TextView scheduleItemQueueCount;

  @NonNull
  public final ImageView scheduleItemSpotImage;

  @NonNull
  public final TextView scheduleItemSpotNumberText;

  @NonNull
  public final View scheduleItemTopView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemScheduleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scheduleItemBookingCount, @NonNull View scheduleItemBottomView,
      @NonNull ConstraintLayout scheduleItemContainer,
      @NonNull LinearLayout scheduleItemCurrentBackground,
      @NonNull ConstraintLayout scheduleItemCurrentContainer,
      @NonNull TextView scheduleItemDateText, @NonNull ImageView scheduleItemLoaderImage,
      @NonNull TextView scheduleItemQueueCount, @NonNull ImageView scheduleItemSpotImage,
      @NonNull TextView scheduleItemSpotNumberText, @NonNull View scheduleItemTopView) {
    this.rootView = rootView;
    this.scheduleItemBookingCount = scheduleItemBookingCount;
    this.scheduleItemBottomView = scheduleItemBottomView;
    this.scheduleItemContainer = scheduleItemContainer;
    this.scheduleItemCurrentBackground = scheduleItemCurrentBackground;
    this.scheduleItemCurrentContainer = scheduleItemCurrentContainer;
    this.scheduleItemDateText = scheduleItemDateText;
    this.scheduleItemLoaderImage = scheduleItemLoaderImage;
    this.scheduleItemQueueCount = scheduleItemQueueCount;
    this.scheduleItemSpotImage = scheduleItemSpotImage;
    this.scheduleItemSpotNumberText = scheduleItemSpotNumberText;
    this.scheduleItemTopView = scheduleItemTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by the explicit
    // addView below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still report which
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block. Reaching the return inside means all ten child
    // lookups succeeded.
    missingId: {
      id = R.id.scheduleItemBookingCount;
      TextView scheduleItemBookingCount = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemBookingCount == null) {
        break missingId;
      }

      id = R.id.scheduleItemBottomView;
      View scheduleItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemBottomView == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout scheduleItemContainer = (ConstraintLayout) rootView;

      id = R.id.scheduleItemCurrentBackground;
      LinearLayout scheduleItemCurrentBackground = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemCurrentBackground == null) {
        break missingId;
      }

      id = R.id.scheduleItemCurrentContainer;
      ConstraintLayout scheduleItemCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemCurrentContainer == null) {
        break missingId;
      }

      id = R.id.scheduleItemDateText;
      TextView scheduleItemDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemDateText == null) {
        break missingId;
      }

      id = R.id.scheduleItemLoaderImage;
      ImageView scheduleItemLoaderImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemLoaderImage == null) {
        break missingId;
      }

      id = R.id.scheduleItemQueueCount;
      TextView scheduleItemQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemQueueCount == null) {
        break missingId;
      }

      id = R.id.scheduleItemSpotImage;
      ImageView scheduleItemSpotImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemSpotImage == null) {
        break missingId;
      }

      id = R.id.scheduleItemSpotNumberText;
      TextView scheduleItemSpotNumberText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemSpotNumberText == null) {
        break missingId;
      }

      id = R.id.scheduleItemTopView;
      View scheduleItemTopView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemTopView == null) {
        break missingId;
      }

      return new ItemScheduleViewBinding((ConstraintLayout) rootView, scheduleItemBookingCount,
          scheduleItemBottomView, scheduleItemContainer, scheduleItemCurrentBackground,
          scheduleItemCurrentContainer, scheduleItemDateText, scheduleItemLoaderImage,
          scheduleItemQueueCount, scheduleItemSpotImage, scheduleItemSpotNumberText,
          scheduleItemTopView);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // scheduleItemDateText is absent, the earlier lookups pass and the message names that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
