/*
 * Gives typed access to the views of meeting_organiser_item_layout: a LinearLayout root, two inner
 * LinearLayouts, and TextViews for the meeting name, organiser name and start and end times.
 * inflate creates the tree and may attach it to a parent. Then bind resolves all six children in a
 * fixed order and fails on the first one missing. The resulting holder stores only final
 * references, so its fields keep the views that bind found.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class MeetingOrganiserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutTimeTv;

  @NonNull
  public final LinearLayout linearlayoutTitleNUserTv;

  @NonNull
  public final TextView meetingNameTv;

  @NonNull
  public final TextView meetingOrganiseEndTimeTv;

  @NonNull
  public final TextView meetingOrganiseStartTimeTv;

  @NonNull
  public final TextView meetingOrganiserNameTv;

  private MeetingOrganiserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutTimeTv, @NonNull LinearLayout linearlayoutTitleNUserTv,
      @NonNull TextView meetingNameTv, @NonNull TextView meetingOrganiseEndTimeTv,
      @NonNull TextView meetingOrganiseStartTimeTv, @NonNull TextView meetingOrganiserNameTv) {
    this.rootView = rootView;
    this.linearlayoutTimeTv = linearlayoutTimeTv;
    this.linearlayoutTitleNUserTv = linearlayoutTitleNUserTv;
    this.meetingNameTv = meetingNameTv;
    this.meetingOrganiseEndTimeTv = meetingOrganiseEndTimeTv;
    this.meetingOrganiseStartTimeTv = meetingOrganiseStartTimeTv;
    this.meetingOrganiserNameTv = meetingOrganiserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingOrganiserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingOrganiserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToRoot stays false, so the add
    // below is the sole attach, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_organiser_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingOrganiserItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // For example, if only meeting_name_tv is missing, the two LinearLayouts are found, the break
    // happens at the third lookup, and the remaining three TextViews are never searched.
    missingId: {
      id = R.id.linearlayout_time_tv;
      LinearLayout linearlayoutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTimeTv == null) {
        break missingId;
      }

      id = R.id.linearlayout_title_n_user_tv;
      LinearLayout linearlayoutTitleNUserTv = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTitleNUserTv == null) {
        break missingId;
      }

      id = R.id.meeting_name_tv;
      TextView meetingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingNameTv == null) {
        break missingId;
      }

      id = R.id.meeting_organise_end_time_tv;
      TextView meetingOrganiseEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganiseEndTimeTv == null) {
        break missingId;
      }

      id = R.id.meeting_organise_start_time_tv;
      TextView meetingOrganiseStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganiseStartTimeTv == null) {
        break missingId;
      }

      id = R.id.meeting_organiser_name_tv;
      TextView meetingOrganiserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganiserNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new MeetingOrganiserItemLayoutBinding((LinearLayout) rootView, linearlayoutTimeTv,
          linearlayoutTitleNUserTv, meetingNameTv, meetingOrganiseEndTimeTv,
          meetingOrganiseStartTimeTv, meetingOrganiserNameTv);
    }
    // getResourceName gives the full package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
