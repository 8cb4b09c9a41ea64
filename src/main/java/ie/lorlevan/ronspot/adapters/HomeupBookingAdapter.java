/*
 * Binds a list of booking items to home-screen rows, one row per item. For each row it builds a
 * title from the car park name and bay number, a date or date-and-time line, an icon chosen by
 * zone type, and an optional meeting name line. It also shows exactly one of three action groups:
 * booking, organiser or participant. Taps on those actions are passed to the OnClickEvent callback
 * given to the constructor, together with the row's BookingItem. The adapter keeps the caller's
 * list object itself, so clear() empties that same list.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.HomeBookingListItemBinding;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused", "RedundantSuppression"})
public class HomeupBookingAdapter extends RecyclerView.Adapter<HomeupBookingAdapter.ViewHolder> {

    // Passed as the last argument to every DateUtils date-format call in onBindViewHolder.
    private final String TAG = "HomeupBookingAdapter";
    // Holds the caller's list itself rather than a copy, so getItemCount and onBindViewHolder see
    // the caller's later changes, and clear() removes items from the caller's list.
    private final List<BookingItem> upcomingBookingItemList;
    private final Context context;

    public HomeupBookingAdapter(Context context, List<BookingItem> upcomingBookingItemList, OnClickEvent onClickEvent) {
        this.context = context;
        this.upcomingBookingItemList = upcomingBookingItemList;
        this.onClickEvent = onClickEvent;
    }
    // Every click listener set in onBindViewHolder calls this without a null check, so the
    // constructor argument must be non-null.
    private final OnClickEvent onClickEvent;

    // Create a new inner class by extending the Recyclerview.Viewholder

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nBookingTime;
        public TextView nBookingTitle;
        public AppCompatImageView nBookingIcon;
        public View nBookingSideView;
        public TextView nBookingCancel;
        public AppCompatImageView nBookingMagnify;
        public ConstraintLayout nBookingView;
        public TextView nMeetingRoomTitle;
        public ImageView nRepeatIcon;
        public ConstraintLayout nBookingActions;
        public ConstraintLayout nOrganiserActions;
        public ConstraintLayout nParticipantActions;
        public TextView nMeetingOrganiserCancel;
        public TextView nMeetingOrganiserReschedule;
        public TextView nMeetingDecline;
        /**
         * Reads each child view out of the binding once, when the holder is created, so binding a
         * row only sets values on views it already holds.
         */
        public ViewHolder(HomeBookingListItemBinding binding) {

            super(binding.getRoot());
            this.nBookingTime = binding.homeBookingTime;
            this.nBookingTitle = binding.homeBookingTitle;
            this.nBookingIcon = binding.homeBookingIcon;
            this.nBookingSideView = binding.homeBookingSideView;
            this.nBookingCancel = binding.homeBookingCancel;
            this.nBookingMagnify = binding.homeBookingMagnify;
            this.nBookingView = binding.homeListLinear;
            this.nMeetingRoomTitle = binding.meetingRoomTitle;
            this.nRepeatIcon = binding.meetingRepeat;
            this.nBookingActions = binding.homeBookingActions;
            this.nOrganiserActions = binding.organizerActions;
            this.nParticipantActions = binding.participantActions;
            this.nMeetingOrganiserCancel = binding.organizerCancel;
            this.nMeetingOrganiserReschedule = binding.organiserReschedule;
            this.nMeetingDecline = binding.participantDecline;
        }
    }

    @NonNull
    @Override
    public HomeupBookingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params be resolved.
        HomeBookingListItemBinding homeBookingListItemBinding = HomeBookingListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(homeBookingListItemBinding);

    }

    @Override
    public void onBindViewHolder(HomeupBookingAdapter.ViewHolder holder, int position) {

            // Declared final so the click listeners below can capture the item that was bound to
            // this row.
            final BookingItem upcomingBookingItem = upcomingBookingItemList.get(position);
            // Both default to empty so a recycled row loses its old title when the item has no bay
            // number.
            String p_name = "";
            String spaceTitle = "";

            if (!TextUtils.isEmpty(upcomingBookingItem.getCarParkName())) {
                p_name = upcomingBookingItem.getCarParkName();
            }

            // A spot ID of "-1" adds the queue label. For example, car park "North", bay "12" and
            // spot "-1" give "North | <space> 12 | <in_queue>". With an empty car park name the
            // title starts with " | ".
            if (!TextUtils.isEmpty(upcomingBookingItem.getSpotID()) && upcomingBookingItem.getSpotID().equalsIgnoreCase("-1")) {
                spaceTitle = p_name + " | " + context.getString(R.string.space) + " " + upcomingBookingItem.getParkingBayNumber() + " | " + context.getResources().getString(R.string.in_queue);
            } else if (!TextUtils.isEmpty(upcomingBookingItem.getParkingBayNumber())) {
                spaceTitle = p_name + " | " + context.getString(R.string.space) + " " + upcomingBookingItem.getParkingBayNumber();
            }
            holder.nBookingTitle.setText(spaceTitle);
            // Made visible on every bind; nothing in this adapter hides it, and the booking
            // actions group it sits in is hidden for meetings below.
            holder.nBookingCancel.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(upcomingBookingItem.getBookingDate())) {
                // Hourly and meeting bookings add a time range, but only when both times are
                // present. For example, start "09:00" and end "10:30" give "<formatted date>
                // (09:00 - 10:30)". Other bookings show the formatted date alone.
                if (upcomingBookingItem.getIsHourly() == 1 || upcomingBookingItem.getIsMeeting() == 1) {
                    String bookingtime = "";
                    if (!TextUtils.isEmpty(upcomingBookingItem.getBookingStartTime()) && !TextUtils.isEmpty(upcomingBookingItem.getBookingEndTime())) {
                        bookingtime = DateUtils.dateFormatConversionLongWithYear(context, upcomingBookingItem.getBookingDate(), TAG) + " (" + upcomingBookingItem.getBookingStartTime() + " - " + upcomingBookingItem.getBookingEndTime() + ")";
                    } else {
                        bookingtime = DateUtils.dateFormatConversionLongWithYear(context, upcomingBookingItem.getBookingDate(), TAG);
                    }
                    holder.nBookingTime.setText(bookingtime);

                } else {
                    holder.nBookingTime.setText(DateUtils.dateFormatConversionLongWithYear(context, upcomingBookingItem.getBookingDate(), TAG));
                }
            } else
                holder.nBookingTime.setText("");

            // Meetings hide the booking actions. The organiser group is shown when the organiser
            // ID equals the user ID, and the participant group otherwise. Non-meetings show only
            // the booking actions.
            if (upcomingBookingItem.getIsMeeting() == 1) {
                holder.nBookingActions.setVisibility(View.GONE);
                if (upcomingBookingItem.getOrganiserId().equals(upcomingBookingItem.getUserID())) {
                    if (upcomingBookingItem.getIsApprovalList() == 1) {
                        // Status 0 or 5 on an approval-list meeting shows reschedule. In this
                        // branch and the non-approval branch, the organiser cancel view's
                        // visibility is not set, so it keeps its state from the layout or from the
                        // holder's previous bind.
                        if (upcomingBookingItem.getMeetingApproveStatus() == 0 || upcomingBookingItem.getMeetingApproveStatus() == 5) {
                            holder.nOrganiserActions.setVisibility(View.VISIBLE);
                            holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                            holder.nParticipantActions.setVisibility(View.GONE);
                        } else {

                            // An approved flag of 1 with status 1 shows both reschedule and
                            // cancel. Any other status, such as 2, falls through to cancel only
                            // with reschedule hidden.
                            if (upcomingBookingItem.getIsApprove_r() == 1 && upcomingBookingItem.getMeetingApproveStatus() == 1) {
                                holder.nOrganiserActions.setVisibility(View.VISIBLE);
                                holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                                holder.nMeetingOrganiserCancel.setVisibility(View.VISIBLE);
                                holder.nParticipantActions.setVisibility(View.GONE);
                            } else {
                                holder.nOrganiserActions.setVisibility(View.VISIBLE);
                                holder.nMeetingOrganiserReschedule.setVisibility(View.GONE);
                                holder.nParticipantActions.setVisibility(View.GONE);
                                holder.nMeetingOrganiserCancel.setVisibility(View.VISIBLE);
                            }

                        }

                    }else {
                        // Meetings outside the approval list let the organiser reschedule without
                        // any status check.
                        holder.nOrganiserActions.setVisibility(View.VISIBLE);
                        holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                        holder.nParticipantActions.setVisibility(View.GONE);
                    }

                } else {
                    // Non-organisers see the participant group, which holds the decline action.
                    holder.nParticipantActions.setVisibility(View.VISIBLE);
                    holder.nOrganiserActions.setVisibility(View.GONE);
                }
            } else {
                holder.nParticipantActions.setVisibility(View.GONE);
                holder.nOrganiserActions.setVisibility(View.GONE);
                holder.nBookingActions.setVisibility(View.VISIBLE);
            }
            // Zone "1" gives the car icon. Zone "2" gives the desk icon when isMeeting is 0 and
            // the meeting icon when it is 1. Any other non-empty zone, or zone "2" with another
            // isMeeting value, leaves the icon from the previous bind. An empty zone gives the
            // logo.
            if (!TextUtils.isEmpty(upcomingBookingItem.getZoneType())) {
                if (upcomingBookingItem.getZoneType().equalsIgnoreCase("1"))
                    holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_car_solid));
                else if (upcomingBookingItem.getZoneType().equalsIgnoreCase("2") && upcomingBookingItem.getIsMeeting() == 0) {
                    holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_desk));
                } else if (upcomingBookingItem.getZoneType().equals("2") && upcomingBookingItem.getIsMeeting() == 1) {
                    holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_meeting));
                }
            } else {
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ronspot_logo_square));
            }

            // The meeting line is the name followed by the organiser in brackets. For example,
            // "Standup" and "Org" give "Standup (Org)". An organiser with no name gives " (Org)",
            // and if both are empty an empty line is still shown.
            if (upcomingBookingItem.getIsMeeting() == 1) {

                    StringBuilder value = new StringBuilder();
                    if (!TextUtils.isEmpty(upcomingBookingItem.getMeetingName())) {
                        value.append(upcomingBookingItem.getMeetingName());
                    }
                    if (!TextUtils.isEmpty(upcomingBookingItem.getOrganiserName())) {
                        value.append(" (");
                        value.append(upcomingBookingItem.getOrganiserName());
                        value.append(")");
                    }

                    // The repeat icon shows for any non-empty repeat value other than "0".
                    if(!TextUtils.isEmpty(upcomingBookingItem.getMeetingRepeat()) && !upcomingBookingItem.getMeetingRepeat().equalsIgnoreCase("0")) {
                        holder.nRepeatIcon.setVisibility(View.VISIBLE);
                    }else
                        holder.nRepeatIcon.setVisibility(View.GONE);

                    holder.nMeetingRoomTitle.setVisibility(View.VISIBLE);
                    holder.nMeetingRoomTitle.setText(value);


            } else {
                holder.nMeetingRoomTitle.setVisibility(View.GONE);
                // Both hidden and cleared, so a recycled meeting row does not show its old meeting
                // text.
                holder.nMeetingRoomTitle.setText("");
            }


            // Alternates the side strip by adapter position: positions 0, 2 and 4 are light grey,
            // and 1, 3 and 5 are dark grey.
            if (position % 2 == 0) {
                holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
            } else {
                holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));

            }

            // Listeners are replaced on every bind, so a recycled holder always reports the item
            // it is showing now, not one from an earlier bind.
            holder.nBookingCancel.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    onClickEvent.onClickRelease(upcomingBookingItem);
                }
            });
            // Uses a plain lambda rather than SingleClickListener. It reports the position
            // captured at bind time, the car park ID and the raw, unformatted booking date.
            holder.nBookingMagnify.setOnClickListener(view -> onClickEvent.onClickMagnify(position, upcomingBookingItem.getCarParkID(), upcomingBookingItem.getBookingDate()));
            holder.nMeetingOrganiserCancel.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    onClickEvent.onClickCancelMeeting(upcomingBookingItem);
                }
            });
        holder.nMeetingDecline.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent.onDeclineMeeting(upcomingBookingItem);
            }
        });
            holder.nMeetingOrganiserReschedule.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    onClickEvent.onRescheduleMeeting(upcomingBookingItem);
                }
            });


    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size on each call.
        return upcomingBookingItemList.size();
    }

    // Removes every item through a subList view, which clears the backing list in place. It then
    // reports the removed range. The size is saved first because it is zero after the removal; for
    // example, 3 items give notifyItemRangeRemoved(0, 3). An empty list sends no notification.
    public void clear() {
        int size = upcomingBookingItemList.size();
        if (size > 0) {
            upcomingBookingItemList.subList(0, size).clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    // Implemented by the screen that owns the adapter. Each method receives data from the row
    // whose view was tapped.
    public interface OnClickEvent {

        /**
         * pos is the adapter position at bind time, parkId comes from getCarParkID, and date is
         * the booking date string before any formatting.
         */
        void onClickMagnify(int pos, String parkId, String date);

        void onClickRelease(BookingItem bookingItem);

        void onClickCancelMeeting(BookingItem bookingItem);

        void onRescheduleMeeting(BookingItem bookingItem);

        void onDeclineMeeting(BookingItem bookingItem);
    }
}
