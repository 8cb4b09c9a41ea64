/*
 * Gives typed access to notification_multiple_booking_item: a ConstraintLayout root with a
 * LabeledSwitch and two TextViews for the spot date and name. inflate creates the tree and may
 * attach it to a parent. Then bind finds the switch, date and name in that order and builds the
 * holder, throwing on the first one absent.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.custom.CustomSwitch.widget.LabeledSwitch;

public final class NotificationMultipleBookingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by the generic lookup, so a view with this id that is not a LabeledSwitch fails with
   * ClassCastException at the assignment in bind, rather than with the missing-view exception.
   */
  @NonNull
  public final LabeledSwitch spotConfirmationSc;

  @NonNull
  public final TextView spotDateTv;

  @NonNull
  public final TextView spotNameTv;

  private NotificationMultipleBookingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabeledSwitch spotConfirmationSc, @NonNull TextView spotDateTv,
      @NonNull TextView spotNameTv) {
    this.rootView = rootView;
    this.spotConfirmationSc = spotConfirmationSc;
    this.spotDateTv = spotDateTv;
    this.spotNameTv = spotNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMultipleBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMultipleBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The next lines attach,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_multiple_booking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMultipleBookingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.spot_confirmation_sc;
      LabeledSwitch spotConfirmationSc = ViewBindings.findChildViewById(rootView, id);
      if (spotConfirmationSc == null) {
        break missingId;
      }

      id = R.id.spot_date_tv;
      TextView spotDateTv = ViewBindings.findChildViewById(rootView, id);
      if (spotDateTv == null) {
        break missingId;
      }

      id = R.id.spot_name_tv;
      TextView spotNameTv = ViewBindings.findChildViewById(rootView, id);
      if (spotNameTv == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast throws ClassCastException if the top view is
      // not a ConstraintLayout.
      return new NotificationMultipleBookingItemBinding((ConstraintLayout) rootView,
          spotConfirmationSc, spotDateTv, spotNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
