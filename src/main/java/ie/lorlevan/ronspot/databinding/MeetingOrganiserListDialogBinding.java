/*
 * Gives typed access to meeting_organiser_list_dialog: a ConstraintLayout root with an inner
 * ConstraintLayout, a booked-spot text view, a close image, two Guidelines and a RecyclerView.
 * Inflation goes through bind, which resolves the six children in declaration order and builds the
 * holder only when all are present. Otherwise it throws, naming the first absent id.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class MeetingOrganiserListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from rootView and from getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView dialogMeetingRoomBookedSpot;

  @NonNull
  public final AppCompatImageView dialogOrganiserClose;

  /**
   * Guidelines are bound too, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final RecyclerView meetingOrganiserRecyclerview;

  private MeetingOrganiserListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView dialogMeetingRoomBookedSpot,
      @NonNull AppCompatImageView dialogOrganiserClose, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull RecyclerView meetingOrganiserRecyclerview) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dialogMeetingRoomBookedSpot = dialogMeetingRoomBookedSpot;
    this.dialogOrganiserClose = dialogOrganiserClose;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.meetingOrganiserRecyclerview = meetingOrganiserRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingOrganiserListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingOrganiserListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching, and the parent only supplies layout
    // params. The add below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.meeting_organiser_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingOrganiserListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Order matters only for the error. If guideline6 and the RecyclerView were both absent, the
    // break happens at guideline6, so the message names it, and guideline7 and the RecyclerView
    // are not looked up.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dialog_meeting_room_booked_spot;
      AppCompatTextView dialogMeetingRoomBookedSpot = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeetingRoomBookedSpot == null) {
        break missingId;
      }

      id = R.id.dialog_organiser_close;
      AppCompatImageView dialogOrganiserClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganiserClose == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.meeting_organiser_recyclerview;
      RecyclerView meetingOrganiserRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganiserRecyclerview == null) {
        break missingId;
      }

      // All six lookups have passed here. A root that is not a ConstraintLayout still throws
      // ClassCastException on this cast.
      return new MeetingOrganiserListDialogBinding((ConstraintLayout) rootView, constraintLayout,
          dialogMeetingRoomBookedSpot, dialogOrganiserClose, guideline6, guideline7,
          meetingOrganiserRecyclerview);
    }
    // Reached only by a break, with id set to the failed lookup. The label and this local string
    // share the name missingId but are separate things.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
