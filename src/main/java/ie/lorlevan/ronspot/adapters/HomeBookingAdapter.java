/*
 * Shows a list of booking rows for a RecyclerView, one row per BookingItem in a list the caller
 * owns and the adapter keeps by reference. onCreateViewHolder inflates a view-binding layout, and
 * ViewHolder caches the row's views. onBindViewHolder then sets the icon, title, meeting line,
 * date text, action groups, row shading and tap handlers from the item's fields, and
 * managerUserCheckIn drives the check-in/check-out button. Every tap is forwarded to the
 * OnClickEvent given at construction, so the adapter itself never changes a booking. clear()
 * empties the shared list and tells the RecyclerView which range went away.
 */
package ie.lorlevan.ronspot.adapters;

import android.annotation.SuppressLint;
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
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.HomeBookingListItemBinding;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.List;

public class HomeBookingAdapter extends RecyclerView.Adapter<HomeBookingAdapter.ViewHolder> {
    private final String TAG = "HomeBookingAdapter";
    /**
     * Used only for string, drawable and colour lookups while binding rows.
     */
    private final Context context;
    /**
     * The caller's own list object, not a copy, so changes made through clear() are seen by the
     * caller and the reverse.
     */
    private final List<BookingItem> bookingItemList;
    /**
     * Receives every tap from every row; the adapter holds no booking logic of its own.
     */
    private final OnClickEvent onClickEvent;

    public HomeBookingAdapter(Context context, List<BookingItem> bookingItems,
                              OnClickEvent onClickEvent) {
        this.context = context;
        this.bookingItemList = bookingItems;
        this.onClickEvent = onClickEvent;
    }
    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        HomeBookingListItemBinding binding = HomeBookingListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeBookingAdapter.ViewHolder(binding);
    }
    // binds the data to the viewholder
    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is looked up by the holder's current adapter position, while the click handlers
        // and row shading below use the position argument captured at bind time.
        final BookingItem bookingItem = bookingItemList.get(holder.getAdapterPosition());

        // Picks the leading icon from the zone type. "1" shows the car icon, and the violation
        // label shows only when showReportLabel is 1. "2" shows the desk icon when isMeeting is 0
        // and the meeting icon when it is 1. An empty zone type falls back to the logo.
        if (!TextUtils.isEmpty(bookingItem.getZoneType())) {
            if (bookingItem.getZoneType().equalsIgnoreCase("1")) {
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_car_solid));
                if (bookingItem.getShowReportLabel() == 1) {
                    holder.nBookingViolation.setVisibility(View.VISIBLE);
                } else {
                    holder.nBookingViolation.setVisibility(View.INVISIBLE);
                }
            } else if (bookingItem.getZoneType().equalsIgnoreCase("2") && bookingItem.getIsMeeting() == 0) {
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_desk));
                holder.nBookingViolation.setVisibility(View.INVISIBLE);
            } else if (bookingItem.getZoneType().equalsIgnoreCase("2") && bookingItem.getIsMeeting() == 1) {
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_type_meeting));
                holder.nBookingViolation.setVisibility(View.INVISIBLE);
            }
        } else {
           holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ronspot_logo_square));
           holder.nBookingViolation.setVisibility(View.INVISIBLE);
        }

        // Stays empty unless a spot ID that parses and a bay number are both present, so the title
        // can end up blank.
        String location = "";
        final String carParkName;
        if (!TextUtils.isEmpty(bookingItem.getCarParkName())) {
            carParkName = bookingItem.getCarParkName();
        } else {
            // location is still "" here, so a missing car park name simply drops out of the joined
            // title.
            carParkName = location;
        }
        if (!TextUtils.isEmpty(bookingItem.getSpotID())) {
            try {
                // A negative spot ID marks a queued booking. For example, car park "North", bay
                // "12" and spot "-1" give "North | <space> 12 | <in_queue>", while spot "5" gives
                // "North | <space> 12".
                int spotId = Integer.parseInt(bookingItem.getSpotID());
                if (spotId < 0) {
                    if (!TextUtils.isEmpty(bookingItem.getParkingBayNumber())) {
                        location = carParkName + " | " + context.getString(R.string.space) + " "
                                + bookingItem.getParkingBayNumber() + " | " + context.getString(R.string.in_queue);
                    }
                    // Runs after the zone check, so a queued booking hides the violation label
                    // even when showReportLabel made it visible above.
                    holder.nBookingViolation.setVisibility(View.INVISIBLE);
                } else {
                    if (!TextUtils.isEmpty(bookingItem.getParkingBayNumber())) {
                        location = carParkName + " | " + context.getString(R.string.space) + " "
                                + bookingItem.getParkingBayNumber();
                    }
                }
            } catch (NumberFormatException exception) {
                // A non-numeric spot ID is logged, and the title stays empty.
                Logger.e(TAG, exception.getMessage());
            }
        }
        holder.nBookingTitle.setText(location);
        // For meetings the second line joins the meeting name and organiser, e.g. "Sync" and "Ops"
        // become "Sync (Ops)". With no name it starts with " (Ops)", and with neither it is empty
        // but still shown.
        if (bookingItem.getIsMeeting() == 1) {
            StringBuilder meetingTitle = new StringBuilder();
            if (!TextUtils.isEmpty(bookingItem.getMeetingName())) {
                meetingTitle.append(bookingItem.getMeetingName());
            }
            if (!TextUtils.isEmpty(bookingItem.getOrganiserName())) {
                meetingTitle.append(" (");
                meetingTitle.append(bookingItem.getOrganiserName());
                meetingTitle.append(")");
            }
            // The repeat icon shows for any non-empty repeat value other than "0". For
            // non-meetings this view is not touched.
            if (!TextUtils.isEmpty(bookingItem.getMeetingRepeat()) && !bookingItem.getMeetingRepeat().equalsIgnoreCase("0")) {
                holder.nRepeatIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nRepeatIcon.setVisibility(View.GONE);
            }
            holder.nMeetingRoomTitle.setVisibility(View.VISIBLE);
            holder.nMeetingRoomTitle.setText(meetingTitle);
        } else {
            holder.nMeetingRoomTitle.setVisibility(View.GONE);
            // The text is cleared as well as hidden so a reused holder carries no earlier meeting
            // title.
            holder.nMeetingRoomTitle.setText("");
        }
        //for hourly and all the meeting bookings we need to show booking time
        holder.nBookingCancel.setVisibility(View.VISIBLE);
        // Hourly and meeting bookings append the time range when both ends are present, e.g.
        // "<formatted date> (09:00 - 10:00)". Other bookings, or ones missing either time, show
        // the formatted date alone.
        if (!TextUtils.isEmpty(bookingItem.getBookingDate())) {
            if ((bookingItem.getIsHourly() == 1) || (bookingItem.getIsMeeting() == 1)) {
                String bookingDateTime;
                if (!TextUtils.isEmpty(bookingItem.getBookingStartTime()) &&
                        !TextUtils.isEmpty(bookingItem.getBookingEndTime())) {
                    bookingDateTime = DateUtils.dateFormatConversionLongWithYear(context, bookingItem.getBookingDate(), TAG)
                            + " (" + bookingItem.getBookingStartTime() + " - " +
                            bookingItem.getBookingEndTime() + ")";
                } else {
                    bookingDateTime = DateUtils.dateFormatConversionLongWithYear(context, bookingItem.getBookingDate(), TAG);
                }
                holder.nBookingTime.setText(bookingDateTime);
            } else {
                holder.nBookingTime.setText(DateUtils.dateFormatConversionLongWithYear(context,
                        bookingItem.getBookingDate(), TAG));
            }
        } else {
            holder.nBookingTime.setText("");
        }
        // Picks one action group. Meetings hide the plain booking actions. If the organiser ID
        // equals the user ID the organiser group shows; otherwise the participant group does.
        // Non-meetings show only the plain booking actions.
        if (bookingItem.getIsMeeting() == 1) {
            holder.nBookingActions.setVisibility(View.GONE);
            if (bookingItem.getOrganiserId().equals(bookingItem.getUserID())) {
                if (bookingItem.getIsApprovalList() == 1) {
                    // On an approval list, any status other than 0 and 5 offers cancel, plus
                    // reschedule only when isApprove_r is 1 and the status is 1.
                    if (bookingItem.getMeetingApproveStatus() !=0 && bookingItem.getMeetingApproveStatus() != 5) {
                        holder.nParticipantActions.setVisibility(View.GONE);
                        if (bookingItem.getIsApprove_r() == 1 && bookingItem.getMeetingApproveStatus() == 1) {
                            holder.nOrganiserActions.setVisibility(View.VISIBLE);
                            holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                            holder.nMeetingOrganiserCancel.setVisibility(View.VISIBLE);//cancel
                        } else {
                            holder.nOrganiserActions.setVisibility(View.VISIBLE);
                            holder.nMeetingOrganiserReschedule.setVisibility(View.GONE);
                            holder.nMeetingOrganiserCancel.setVisibility(View.VISIBLE);//cancel
                        }
                    } else {
                        // For status 0 or 5, and for the non-approval case below, reschedule is
                        // shown but cancel's visibility is not set here, so it keeps its previous
                        // state.
                        holder.nOrganiserActions.setVisibility(View.VISIBLE);
                        holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                        //participants section
                        holder.nParticipantActions.setVisibility(View.GONE);
                    }
                } else {
                    holder.nOrganiserActions.setVisibility(View.VISIBLE);
                    holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                    //participants section
                    holder.nParticipantActions.setVisibility(View.GONE);
                }
            } else {
                holder.nParticipantActions.setVisibility(View.VISIBLE);
                holder.nOrganiserActions.setVisibility(View.GONE);
            }
        } else {
            holder.nParticipantActions.setVisibility(View.GONE);
            holder.nOrganiserActions.setVisibility(View.GONE);
            holder.nBookingActions.setVisibility(View.VISIBLE);
        }
        // Meetings put the check-in button inside the organiser group and other bookings inside
        // the plain booking actions, so only one of the two buttons is configured per bind.
        if (bookingItem.getIsMeeting() == 1) {
            managerUserCheckIn(position, bookingItem, holder.nMeetingOrganiserCheckIn);
        } else {
            managerUserCheckIn(position, bookingItem, holder.nBookingCheckIn);
        }
        // Alternates the side strip by position: even rows are light grey and odd rows dark grey.
        if (position % 2 == 0) {
            holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        } else {
            holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
        }
        // Each handler closes over this bind's position and item, so it is replaced every time the
        // holder is rebound.
        holder.nBookingMagnify.setOnClickListener(view -> onClickEvent.onClickMagnify(position,
                bookingItem.getCarParkID(), bookingItem.getBookingDate()));
        holder.nBookingCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                onClickEvent.onClickRelease(bookingItem);
            }
        });
        holder.nBookingViolation.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Passes the bay number first and the spot ID second, matching the interface's
                // spotNumber and parkingBayID parameters in that order.
                onClickEvent.onClickViolation(position, bookingItem.getParkingBayNumber(),
                        bookingItem.getSpotID(), bookingItem.getCarParkID(), bookingItem.getIsHourly());
            }
        });
        holder.nMeetingOrganiserCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                onClickEvent.onClickCancelMeeting(bookingItem);
            }
        });
        holder.nMeetingDecline.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                onClickEvent.onDeclineMeeting(bookingItem);
            }
        });
        holder.nMeetingOrganiserReschedule.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                onClickEvent.onRescheduleMeeting(bookingItem);
            }
        });
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so any change the caller makes must be followed by a
        // matching notify call.
        return bookingItemList.size();
    }

    /**
     * Caches the row's views from the binding once per holder, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nBookingTime;
        public TextView nBookingTitle;
        public AppCompatImageView nBookingIcon;
        public View nBookingSideView;
        public TextView nBookingCancel;
        public TextView nBookingViolation;
        public AppCompatImageView nBookingMagnify;
        public ConstraintLayout nBookingView;
        public TextView nMeetingRoomTitle;
        public ImageView nRepeatIcon;
        public ConstraintLayout nBookingActions;
        public ConstraintLayout nOrganiserActions;
        public ConstraintLayout nParticipantActions;
        public TextView nMeetingOrganiserCancel;
        public TextView nMeetingOrganiserCheckIn;
        public TextView nMeetingOrganiserReschedule;
        public TextView nMeetingDecline;
        public TextView nBookingCheckIn;

        public ViewHolder(HomeBookingListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            nBookingTime = itemBinding.homeBookingTime;
            nBookingTitle = itemBinding.homeBookingTitle;
            nBookingIcon = itemBinding.homeBookingIcon;
            nBookingSideView = itemBinding.homeBookingSideView;
            nBookingCancel = itemBinding.homeBookingCancel;
            nBookingViolation = itemBinding.homeBookingVioalation;
            nBookingCheckIn = itemBinding.homeBookingCheckin;
            nBookingMagnify = itemBinding.homeBookingMagnify;
            nBookingView = itemBinding.homeListLinear;
            nMeetingRoomTitle = itemBinding.meetingRoomTitle;
            nRepeatIcon = itemBinding.meetingRepeat;
            nBookingActions = itemBinding.homeBookingActions;
            nOrganiserActions = itemBinding.organizerActions;
            nParticipantActions = itemBinding.participantActions;
            nMeetingOrganiserCancel = itemBinding.organizerCancel;
            nMeetingOrganiserCheckIn = itemBinding.organizerCheckIn;
            nMeetingOrganiserReschedule = itemBinding.organiserReschedule;
            nMeetingDecline = itemBinding.participantDecline;
            // Hands the row container, the magnify icon and 20 to DashActivity.expandTouchArea
            // once, when the holder is created.
            DashActivity.expandTouchArea(nBookingView, nBookingMagnify, 20);
        }
    }

    public void clear() {
        // The size is read before clearing because the list is empty afterwards, and
        // notifyItemRangeRemoved needs the count of removed rows.
        final int size = bookingItemList.size();
        if (size > 0) {
            // Clearing a full-range subList empties the backing list in place, which is the
            // caller's list as well.
            bookingItemList.subList(0, size).clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Configures one check-in button from the item's check-in type and flag. Types "1" and "2" map
     * flags the same way: "0" or "2" show a primary-coloured check-in that calls onClickCheckIn,
     * and "1" shows a red check-out that calls onClickCheckOut.
     */
    @SuppressLint("SetTextI18n")
    private void managerUserCheckIn(final int position, @NonNull final BookingItem bookingItem,
                                    TextView nBookingCheckIn) {
        // Hiding the button first means any empty type, a type other than "1" or "2", or an
        // unmatched flag such as "3" leaves it invisible without a separate branch.
        nBookingCheckIn.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bookingItem.getCheckInType())) {
            if (bookingItem.getCheckInType().equalsIgnoreCase("2")) {
                if (!TextUtils.isEmpty(bookingItem.getCheckInFlag())) {
                    if (bookingItem.getCheckInFlag().equalsIgnoreCase("0")) { //check in
                        nBookingCheckIn.setVisibility(View.VISIBLE);
                        nBookingCheckIn.setText(R.string.checkin);
                        nBookingCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                        nBookingCheckIn.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                        // Unlike check-out, check-in also passes the item's check-in level type.
                        nBookingCheckIn.setOnClickListener(view -> onClickEvent.onClickCheckIn(
                                position, bookingItem.getCheckInFlag(), bookingItem.getCheckInType(),
                                bookingItem.getCarParkID(), bookingItem.getCheckInLevelType()));
                    } else if (bookingItem.getCheckInFlag().equalsIgnoreCase("1")) { //check out
                        nBookingCheckIn.setVisibility(View.VISIBLE);
                        nBookingCheckIn.setText(R.string.checkout);
                        nBookingCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border_red));
                        nBookingCheckIn.setTextColor(ContextCompat.getColor(context, R.color.brandNegativeColor));
                        nBookingCheckIn.setOnClickListener(view -> onClickEvent.onClickCheckOut(
                                position, bookingItem.getCheckInFlag(), bookingItem.getCheckInType(),
                                bookingItem.getCarParkID()));
                    } else if (bookingItem.getCheckInFlag().equalsIgnoreCase("2")) {
                        nBookingCheckIn.setVisibility(View.VISIBLE);
                        nBookingCheckIn.setText(R.string.checkin);
                        nBookingCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                        nBookingCheckIn.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                        nBookingCheckIn.setOnClickListener(view -> onClickEvent.onClickCheckIn(
                                position, bookingItem.getCheckInFlag(), bookingItem.getCheckInType(),
                                bookingItem.getCarParkID(), bookingItem.getCheckInLevelType()));
                    }
                } else {
                    nBookingCheckIn.setVisibility(View.INVISIBLE);
                }
            } else if (bookingItem.getCheckInType().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(bookingItem.getCheckInFlag())) {
                    // The switch compares exact strings, while the type "2" branch above uses
                    // equalsIgnoreCase; for these digit flags the result is the same.
                    switch (bookingItem.getCheckInFlag()) {
                        case "0":
                        case "2":
                            nBookingCheckIn.setVisibility(View.VISIBLE);
                            nBookingCheckIn.setText(R.string.checkin);
                            nBookingCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                            nBookingCheckIn.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                            nBookingCheckIn.setOnClickListener(view -> onClickEvent.onClickCheckIn(
                                    position, bookingItem.getCheckInFlag(), bookingItem.getCheckInType(),
                                    bookingItem.getCarParkID(), bookingItem.getCheckInLevelType()));
                            break;
                        case "1":
                            nBookingCheckIn.setVisibility(View.VISIBLE);
                            nBookingCheckIn.setText(R.string.checkout);
                            nBookingCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border_red));
                            nBookingCheckIn.setTextColor(ContextCompat.getColor(context, R.color.brandNegativeColor));
                            nBookingCheckIn.setOnClickListener(view -> onClickEvent.onClickCheckOut(
                                    position, bookingItem.getCheckInFlag(), bookingItem.getCheckInType(),
                                    bookingItem.getCarParkID()));
                            break;
                    }
                } else {
                    nBookingCheckIn.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            nBookingCheckIn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the screen that owns the list. Every row tap arrives here with the bound
     * position or the whole BookingItem, and the adapter itself never changes a booking.
     */
    public interface OnClickEvent {
        void onClickMagnify(int position, String carParkId, String bookingDate);
        void onClickRelease(BookingItem bookingItem);
        void onClickCheckIn(int position, String checkInFlag, String checkInType,
                            String carParkId, int checkInLevelType);
        void onClickCheckOut(int position, String checkInFlag, String checkInType, String carParkId);
        /**
         * The caller receives the bay number as spotNumber and the spot ID as parkingBayID, in the
         * argument order used at the click site.
         */
        void onClickViolation(int position, String spotNumber, String parkingBayID,
                              String carParkId, int isHourly);
        void onClickCancelMeeting(BookingItem bookingItem);
        void onDeclineMeeting(BookingItem bookingItem);
        void onRescheduleMeeting(BookingItem bookingItem);
    }
}
