/*
 * Gives typed access to the views of the home_booking_list_item layout: a LinearLayout root and
 * nineteen child views. The children include three ConstraintLayout action groups (home booking,
 * organizer, participant) and the TextViews inside them, plus the title, time and icon views. Both
 * inflate overloads end in bind, which finds every child by id before calling the private
 * constructor. An instance therefore never holds a missing view. Its final fields keep it tied to
 * the single tree it was bound to.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * The public fields are the whole API apart from getRoot. Reading a field costs nothing, because
 * each view was resolved once in bind instead of being searched for on every use.
 */
public final class HomeBookingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout homeBookingActions;

  @NonNull
  public final TextView homeBookingCancel;

  @NonNull
  public final TextView homeBookingCheckin;

  @NonNull
  public final AppCompatImageView homeBookingIcon;

  @NonNull
  public final AppCompatImageView homeBookingMagnify;

  /**
   * Typed as plain View, so only View methods are reachable through this field. bind accepts any
   * kind of view that carries this id.
   */
  @NonNull
  public final View homeBookingSideView;

  @NonNull
  public final TextView homeBookingTime;

  @NonNull
  public final TextView homeBookingTitle;

  @NonNull
  public final TextView homeBookingVioalation;

  @NonNull
  public final ConstraintLayout homeListLinear;

  @NonNull
  public final ImageView meetingRepeat;

  @NonNull
  public final TextView meetingRoomTitle;

  @NonNull
  public final TextView organiserReschedule;

  @NonNull
  public final ConstraintLayout organizerActions;

  @NonNull
  public final TextView organizerCancel;

  @NonNull
  public final TextView organizerCheckIn;

  @NonNull
  public final ConstraintLayout participantActions;

  @NonNull
  public final TextView participantDecline;

  /**
   * Like homeBookingSideView, this is a plain View. Its type allows no widget-specific calls
   * without a cast.
   */
  @NonNull
  public final View view5;

  /**
   * Stores all twenty references unchecked. It is private, so bind's null checks are the only
   * route in and every field is known to be non-null.
   */
  private HomeBookingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout homeBookingActions, @NonNull TextView homeBookingCancel,
      @NonNull TextView homeBookingCheckin, @NonNull AppCompatImageView homeBookingIcon,
      @NonNull AppCompatImageView homeBookingMagnify, @NonNull View homeBookingSideView,
      @NonNull TextView homeBookingTime, @NonNull TextView homeBookingTitle,
      @NonNull TextView homeBookingVioalation, @NonNull ConstraintLayout homeListLinear,
      @NonNull ImageView meetingRepeat, @NonNull TextView meetingRoomTitle,
      @NonNull TextView organiserReschedule, @NonNull ConstraintLayout organizerActions,
      @NonNull TextView organizerCancel, @NonNull TextView organizerCheckIn,
      @NonNull ConstraintLayout participantActions, @NonNull TextView participantDecline,
      @NonNull View view5) {
    this.rootView = rootView;
    this.homeBookingActions = homeBookingActions;
    this.homeBookingCancel = homeBookingCancel;
    this.homeBookingCheckin = homeBookingCheckin;
    this.homeBookingIcon = homeBookingIcon;
    this.homeBookingMagnify = homeBookingMagnify;
    this.homeBookingSideView = homeBookingSideView;
    this.homeBookingTime = homeBookingTime;
    this.homeBookingTitle = homeBookingTitle;
    this.homeBookingVioalation = homeBookingVioalation;
    this.homeListLinear = homeListLinear;
    this.meetingRepeat = meetingRepeat;
    this.meetingRoomTitle = meetingRoomTitle;
    this.organiserReschedule = organiserReschedule;
    this.organizerActions = organizerActions;
    this.organizerCancel = organizerCancel;
    this.organizerCheckIn = organizerCheckIn;
    this.participantActions = participantActions;
    this.participantDecline = participantDecline;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Unlike the other bindings in this package, the root here is a LinearLayout. bind casts
    // rootView to that type, and callers get it back with that type here.
    return rootView;
  }

  @NonNull
  public static HomeBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build suitable layout params, because attachToRoot is
    // false. With attachToParent false, a container can therefore supply the params while the item
    // view stays unattached.
    View root = inflater.inflate(R.layout.home_booking_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookingListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // A break from anywhere in this block falls through to the throw after it, with id left at the
    // failing lookup. For example, if only organizer_cancel is absent, the first fourteen lookups
    // succeed, the fifteenth sets id to R.id.organizer_cancel and gets null, and that id is
    // reported.
    missingId: {
      id = R.id.home_booking_actions;
      ConstraintLayout homeBookingActions = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingActions == null) {
        break missingId;
      }

      id = R.id.home_booking_cancel;
      TextView homeBookingCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingCancel == null) {
        break missingId;
      }

      id = R.id.home_booking_checkin;
      TextView homeBookingCheckin = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingCheckin == null) {
        break missingId;
      }

      id = R.id.home_booking_icon;
      AppCompatImageView homeBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingIcon == null) {
        break missingId;
      }

      id = R.id.home_booking_magnify;
      AppCompatImageView homeBookingMagnify = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingMagnify == null) {
        break missingId;
      }

      id = R.id.home_booking_sideView;
      View homeBookingSideView = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingSideView == null) {
        break missingId;
      }

      id = R.id.home_booking_time;
      TextView homeBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingTime == null) {
        break missingId;
      }

      id = R.id.home_booking_title;
      TextView homeBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingTitle == null) {
        break missingId;
      }

      id = R.id.home_booking_vioalation;
      TextView homeBookingVioalation = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingVioalation == null) {
        break missingId;
      }

      id = R.id.home_list_linear;
      ConstraintLayout homeListLinear = ViewBindings.findChildViewById(rootView, id);
      if (homeListLinear == null) {
        break missingId;
      }

      id = R.id.meeting_repeat;
      ImageView meetingRepeat = ViewBindings.findChildViewById(rootView, id);
      if (meetingRepeat == null) {
        break missingId;
      }

      id = R.id.meeting_room_title;
      TextView meetingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomTitle == null) {
        break missingId;
      }

      id = R.id.organiser_reschedule;
      TextView organiserReschedule = ViewBindings.findChildViewById(rootView, id);
      if (organiserReschedule == null) {
        break missingId;
      }

      id = R.id.organizer_actions;
      ConstraintLayout organizerActions = ViewBindings.findChildViewById(rootView, id);
      if (organizerActions == null) {
        break missingId;
      }

      id = R.id.organizer_cancel;
      TextView organizerCancel = ViewBindings.findChildViewById(rootView, id);
      if (organizerCancel == null) {
        break missingId;
      }

      id = R.id.organizer_check_in;
      TextView organizerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (organizerCheckIn == null) {
        break missingId;
      }

      id = R.id.participant_actions;
      ConstraintLayout participantActions = ViewBindings.findChildViewById(rootView, id);
      if (participantActions == null) {
        break missingId;
      }

      id = R.id.participant_decline;
      TextView participantDecline = ViewBindings.findChildViewById(rootView, id);
      if (participantDecline == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new HomeBookingListItemBinding((LinearLayout) rootView, homeBookingActions,
          homeBookingCancel, homeBookingCheckin, homeBookingIcon, homeBookingMagnify,
          homeBookingSideView, homeBookingTime, homeBookingTitle, homeBookingVioalation,
          homeListLinear, meetingRepeat, meetingRoomTitle, organiserReschedule, organizerActions,
          organizerCancel, organizerCheckIn, participantActions, participantDecline, view5);
    }
    // Converts the id back to its resource name so the message reads as a name, not a number. The
    // failure surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
