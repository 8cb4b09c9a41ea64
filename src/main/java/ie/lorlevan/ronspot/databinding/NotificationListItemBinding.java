/*
 * Gives typed access to notification_list_item: a ConstraintLayout root holding these views: an
 * unread-bell LinearLayout, a Guideline, an icon, a list LinearLayout, title, information and
 * date-time TextViews, and a View named view3. bind resolves eight children by id in a fixed
 * order. It also exposes the root a second time as recommendItemContentLinear. Any absent child
 * stops the binding with an exception naming it.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bellUnread;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView notiIcon;

  @NonNull
  public final LinearLayout notificationListLinear;

  /**
   * Holds the same object as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout recommendItemContentLinear;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtinformation;

  @NonNull
  public final View view3;

  private NotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bellUnread, @NonNull Guideline guideline,
      @NonNull AppCompatImageView notiIcon, @NonNull LinearLayout notificationListLinear,
      @NonNull ConstraintLayout recommendItemContentLinear, @NonNull TextView txtDateTime,
      @NonNull TextView txtTitle, @NonNull TextView txtinformation, @NonNull View view3) {
    this.rootView = rootView;
    this.bellUnread = bellUnread;
    this.guideline = guideline;
    this.notiIcon = notiIcon;
    this.notificationListLinear = notificationListLinear;
    this.recommendItemContentLinear = recommendItemContentLinear;
    this.txtDateTime = txtDateTime;
    this.txtTitle = txtTitle;
    this.txtinformation = txtinformation;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false. The add below is the
    // only attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups run bell_unread, guideline, noti_icon and notification_list_linear, then the four
    // after the root alias. If noti_icon were missing, the break comes at the third step and id
    // names noti_icon in the message.
    missingId: {
      id = R.id.bell_unread;
      LinearLayout bellUnread = ViewBindings.findChildViewById(rootView, id);
      if (bellUnread == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noti_icon;
      AppCompatImageView notiIcon = ViewBindings.findChildViewById(rootView, id);
      if (notiIcon == null) {
        break missingId;
      }

      id = R.id.notification_list_linear;
      LinearLayout notificationListLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationListLinear == null) {
        break missingId;
      }

      // Taken from rootView with a cast instead of a lookup, so it needs no null check and id is
      // not changed. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups.
      ConstraintLayout recommendItemContentLinear = (ConstraintLayout) rootView;

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtinformation;
      TextView txtinformation = ViewBindings.findChildViewById(rootView, id);
      if (txtinformation == null) {
        break missingId;
      }

      // view3 is requested as a plain View, so any view class with this id passes.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // recommendItemContentLinear and the cast rootView are one object, so the holder stores it
      // twice.
      return new NotificationListItemBinding((ConstraintLayout) rootView, bellUnread, guideline,
          notiIcon, notificationListLinear, recommendItemContentLinear, txtDateTime, txtTitle,
          txtinformation, view3);
    }
    // id here is the last one assigned before the break, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
