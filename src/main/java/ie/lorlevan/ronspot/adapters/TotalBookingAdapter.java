/*
 * Binds a list of booking records to the rows of a RecyclerView. For each row it picks the icon,
 * title, date text and which action buttons show, using the record's fields and values fixed at
 * construction: zone type, car park name and id, team member id, and whether the date is current.
 * Button taps are forwarded to the OnClickEvent callback with the row position and values from the
 * record. Check-in and check-out controls are set up by manageUserCheckIn. The list passed in is
 * stored, not copied, so clear() empties the caller's list too.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.totalbookingmodel.TotalBookingsItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.List;

public class TotalBookingAdapter extends RecyclerView.Adapter<TotalBookingAdapter.ViewHolder> {
    private final Context context;
    private final List<TotalBookingsItem> totalBookingItemList;
    private final String carParkName;
    private final String carParkId;
    /**
     * Compared against "1" (car park) and "2" (desk or meeting room) to choose the row icon and
     * whether the violation button can show.
     */
    private final String zoneType;
    /**
     * When non-empty, onBindViewHolder hides the check-in, violation and meeting action controls
     * on every row after everything else is set.
     */
    private final String teamMemberId;
    /**
     * When false, the violation button is set to GONE whatever the record's report label says.
     */
    private final boolean isCurrentDate;
    private final OnClickEvent onClickEvent;

    private final String TAG = "TotalBookingAdapter";

    // Provide a suitable constructor (depends on the kind of dataset)
    public TotalBookingAdapter(Context context, List<TotalBookingsItem> totalBookingItemList, String carParkName, String carParkId, String zoneType, String teamMemberId, boolean isCurrentDate, OnClickEvent onClickEvent) {
        this.context = context;
        this.totalBookingItemList = totalBookingItemList;
        this.carParkName = carParkName;
        this.carParkId=carParkId;
        this.zoneType = zoneType;
        this.teamMemberId = teamMemberId;
        this.isCurrentDate = isCurrentDate;
        this.onClickEvent = onClickEvent;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public TotalBookingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_booking_list_item, parent, false);

        return new ViewHolder(view);
    }

    //    Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is indexed with the holder's adapter position, but the click listeners below
        // capture the position parameter.
        final int adapterPosition = holder.getAdapterPosition();
        final TotalBookingsItem recordsItem = totalBookingItemList.get(adapterPosition);
        // The magnify icon is hidden on every row.
        holder.nBookingMagnify.setVisibility(View.GONE);
        // Empty zoneType falls back to the logo icon. With zoneType "2" and an isMeeting value
        // other than 0 or 1, no branch runs, so the icon and violation visibility keep whatever
        // the recycled view last showed.
        if (!TextUtils.isEmpty(zoneType)){
            if (zoneType.equalsIgnoreCase("1")){ //car Park
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_car_solid));
                if (recordsItem.getShowReportLabel() == 1){
                    holder.nBookingViolation.setVisibility(View.VISIBLE);
                }else {
                    holder.nBookingViolation.setVisibility(View.INVISIBLE);
                }
            }else if (zoneType.equalsIgnoreCase("2") && recordsItem.getIsMeeting() == 0){ // desk
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_type_desk));
                holder.nBookingViolation.setVisibility(View.INVISIBLE);
            }else if (zoneType.equalsIgnoreCase("2") && recordsItem.getIsMeeting() == 1){ //meeting
                holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_type_meeting));
                holder.nBookingViolation.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.nBookingIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_ronspot_logo_square));
            holder.nBookingViolation.setVisibility(View.INVISIBLE);
        }
        // This runs after the zone branch so that it overrides a VISIBLE violation button for
        // dates other than the current one.
        if (!isCurrentDate){
            holder.nBookingViolation.setVisibility(View.GONE);
        }
        // The title stays empty unless spotID parses as an int and a bay number is present. A
        // negative spotID marks a queued booking: spotID "-1", car park "North" and bay "12" give
        // "North | <space> 12 | <in queue>". A non-numeric spotID is only logged.
        String bookingTitle = "";
        if (!TextUtils.isEmpty(recordsItem.getSpotID())){
            try {
                if (Integer.parseInt(recordsItem.getSpotID()) < 0) {
                    if (!TextUtils.isEmpty(recordsItem.getParkingBayNumber())) {
                        bookingTitle = carParkName +" | "+context.getString(R.string.space)+" "+recordsItem.getParkingBayNumber()+" | "+context.getString(R.string.in_queue);
                    }
                    // Queued bookings always hide the violation button, even where the lines above
                    // set it to GONE or VISIBLE.
                    holder.nBookingViolation.setVisibility(View.INVISIBLE);
                }else {
                    if (!TextUtils.isEmpty(recordsItem.getParkingBayNumber())) {
                        bookingTitle = carParkName + " | " + context.getString(R.string.space) + " " + recordsItem.getParkingBayNumber();
                    }
                }
            }catch (NumberFormatException e){
                Logger.e(TAG, e.getMessage());
            }
        }

        holder.nBookingTitle.setText(bookingTitle);


        // Meeting subtitle is the meeting name, followed by the organiser in parentheses when
        // present. For example, "Standup" with organiser "Org" gives "Standup (Org)". Either part
        // may be missing, which can leave the subtitle empty.
        if (recordsItem.getIsMeeting() == 1){
            StringBuilder concatString = new StringBuilder();
            if (!TextUtils.isEmpty(recordsItem.getMeetingName())){
                concatString.append(recordsItem.getMeetingName());
            }

            if (!TextUtils.isEmpty(recordsItem.getOrganiserName())){
                concatString.append(" (");
                concatString.append(recordsItem.getOrganiserName());
                concatString.append(")");
            }

            // Any non-empty repeat value other than "0" counts as a repeating meeting.
            if (!TextUtils.isEmpty(recordsItem.getMeetingRepeat()) && !recordsItem.getMeetingRepeat().equalsIgnoreCase("0")){
                holder.nRepeatIcon.setVisibility(View.VISIBLE);
            }else {
                holder.nRepeatIcon.setVisibility(View.GONE);
            }
            holder.nMeetingRoomTitle.setVisibility(View.VISIBLE);
            holder.nMeetingRoomTitle.setText(concatString);
        }else {
            holder.nMeetingRoomTitle.setVisibility(View.GONE);
            holder.nMeetingRoomTitle.setText("");
        }
        // The cancel button is made visible on every bind, whatever the booking type.
        holder.nBookingCancel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(recordsItem.getBookingDate())) {

            // Meetings and hourly bookings append the time range only when both start and end are
            // present, for example the formatted date plus " (09:00 - 10:00)". Otherwise, and for
            // other bookings, only the formatted date is shown.
            if (recordsItem.getIsMeeting() == 1 || recordsItem.getIsHourlyBooking() == 1){
                String dateTime = !TextUtils.isEmpty(recordsItem.getBookingStartTime()) && !TextUtils.isEmpty(recordsItem.getBookingEndTime()) ?
                        DateUtils.dateFormatConversionLongWithYear(context,recordsItem.getBookingDate(), TAG) + " ("+recordsItem.getBookingStartTime()+" - "+recordsItem.getBookingEndTime()+")" :
                        DateUtils.dateFormatConversionLongWithYear(context,recordsItem.getBookingDate(), TAG);
                holder.nBookingTime.setText(dateTime);
            }else {
                holder.nBookingTime.setText(DateUtils.dateFormatConversionLongWithYear(context,recordsItem.getBookingDate(), TAG));
            }
        }else {
            holder.nBookingTime.setText("");
        }

        // Meetings swap the plain booking actions for organiser actions when the record's
        // organiser id equals its user id, and for participant actions otherwise.
        if (recordsItem.getIsMeeting() == 1){
            holder.nBookingActions.setVisibility(View.GONE);
            if (recordsItem.getOrganiserID().equals(recordsItem.getUserID())){
                holder.nOrganiserActions.setVisibility(View.VISIBLE);
                holder.nParticipantActions.setVisibility(View.GONE);
            }else {
                holder.nParticipantActions.setVisibility(View.VISIBLE);
                holder.nOrganiserActions.setVisibility(View.GONE);
            }
        }else {
            //It is not a meeting room booking
            holder.nParticipantActions.setVisibility(View.GONE);
            holder.nOrganiserActions.setVisibility(View.GONE);
            holder.nBookingActions.setVisibility(View.VISIBLE);
        }

        // Meetings get their check-in button inside the organiser action group. Other bookings use
        // the plain booking check-in view.
        if (recordsItem.getIsMeeting() == 1){
            manageUserCheckIn(position, recordsItem, holder.nMeetingOrganiserCheckIn);
        }else {
            manageUserCheckIn(position, recordsItem, holder.nBookingCheckIn);
        }

        // Must stay after manageUserCheckIn and the action-group logic so that a team member's
        // rows lose these controls regardless of what those steps set.
        if (!TextUtils.isEmpty(teamMemberId)) {
            holder.nBookingCheckIn.setVisibility(View.GONE);
            holder.nBookingViolation.setVisibility(View.GONE);
            holder.nOrganiserActions.setVisibility(View.GONE);
            holder.nParticipantActions.setVisibility(View.GONE);
        }

        // In approval lists, reschedule shows for approve status 0 or 5, and for status 1 only
        // when getIsApprove_r() is 1. Every other status hides it. Outside approval lists it is
        // always visible.
        if (recordsItem.getIsApprovalList() == 1){
            if (recordsItem.getMeetingApproveStatus() == 0 || recordsItem.getMeetingApproveStatus() == 5){
                holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
            }else {
                if (recordsItem.getIsApprove_r() == 1 && (recordsItem.getMeetingApproveStatus() == 1)){
                    holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
                }else {
                    holder.nMeetingOrganiserReschedule.setVisibility(View.GONE);
                }
            }
        }else {
            holder.nMeetingOrganiserReschedule.setVisibility(View.VISIBLE);
        }

        // Side strip alternates by position: even rows (0, 2, …) are light grey and odd rows are
        // dark grey.
        if (position % 2 == 0) {
            holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        }
        else {
            holder.nBookingSideView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
        }

        // Listeners are replaced on every bind, so a recycled holder reports this bind's position
        // and record rather than the earlier one's. Cancel passes only the spot id.
        holder.nBookingCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent.onClickRelease(position, recordsItem.getSpotID());
            }
        });

        holder.nMeetingOrganiserCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent.onClickCancelMeeting(position,recordsItem);
            }
        });
        holder.nMeetingDecline.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent.onDeclineMeeting(position, recordsItem);
            }
        });
        holder.nMeetingOrganiserReschedule.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent.onRescheduleMeeting(position, recordsItem);
            }
        });
        holder.nBookingViolation.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The violation callback receives the car park id given to the constructor, not a
                // value from the record.
                onClickEvent.onClickViolation(position, recordsItem.getParkingBayNumber(), recordsItem.getSpotID(), carParkId, recordsItem.getIsHourlyBooking());
            }
        });
    }

    /**
     * Resets the given check-in view and then styles it from the record's check-in type and flag.
     * In the shown code, types "1" and "2" behave alike: flag "0" or "2" shows a check-in button
     * and flag "1" shows a red check-out button. Any other type or flag, or an empty one, leaves
     * the view invisible with no listener. The adapterPosition argument is the onBindViewHolder
     * position parameter.
     */
    private void manageUserCheckIn(int adapterPosition, TotalBookingsItem recordsItem, TextView view) {
        // Hiding the view and clearing its listener first means a recycled view never keeps a
        // previous row's button or action when no branch below matches.
        view.setVisibility(View.INVISIBLE);
        view.setOnClickListener(null);
        if (!TextUtils.isEmpty(recordsItem.getCheckInType())){
            if (recordsItem.getCheckInType().equalsIgnoreCase("2")){
                if (!TextUtils.isEmpty(recordsItem.getCheckInFlag())) {
                    if (recordsItem.getCheckInFlag().equalsIgnoreCase("0")) {  //To check In
                        view.setVisibility(View.VISIBLE);
                        view.setText(R.string.checkin);
                        view.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                        view.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                        // The flag and type are read from the record when the tap happens, not
                        // when the row is bound.
                        view.setOnClickListener(v -> {
                            onClickEvent.onClickCheckIn(adapterPosition, recordsItem.getCheckInFlag(), recordsItem.getCheckInType(), carParkId, recordsItem.getCheckInLevelType());
                        });
                    } else if (recordsItem.getCheckInFlag().equalsIgnoreCase("1")) { //TO Check Out
                        view.setVisibility(View.VISIBLE);
                        view.setText(R.string.checkout);
                        view.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border_red));
                        view.setTextColor(ContextCompat.getColor(context, R.color.brandNegativeColor));
                        view.setOnClickListener(v -> {
                            onClickEvent.onClickCheckOut(adapterPosition, recordsItem.getCheckInFlag(), recordsItem.getCheckInType(), carParkId);
                        });
                    }else if (recordsItem.getCheckInFlag().equalsIgnoreCase("2")){
                        view.setVisibility(View.VISIBLE);
                        view.setText(R.string.checkin);
                        view.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                        view.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                        view.setOnClickListener(v -> {
                            onClickEvent.onClickCheckIn(adapterPosition, recordsItem.getCheckInFlag(), recordsItem.getCheckInType(), carParkId, recordsItem.getCheckInLevelType());
                        });

                    }
                }else {
                    view.setVisibility(View.INVISIBLE);
                }
            }else if (recordsItem.getCheckInType().equalsIgnoreCase("1")){
                if (!TextUtils.isEmpty(recordsItem.getCheckInFlag())) {
                    // String switch on the flag: "0" and "2" fall through to the same check-in
                    // setup. Any other value matches no case and stays hidden from the reset
                    // above.
                    switch (recordsItem.getCheckInFlag()) {
                        case "0":
                        case "2":
                            view.setVisibility(View.VISIBLE);
                            view.setText(R.string.checkin);
                            view.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border));
                            view.setTextColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                            view.setOnClickListener(v -> {
                                onClickEvent.onClickCheckIn(adapterPosition, recordsItem.getCheckInFlag(), recordsItem.getCheckInType(), carParkId, recordsItem.getCheckInLevelType());
                            });
                            break;
                        case "1":
                            view.setVisibility(View.VISIBLE);
                            view.setText(R.string.checkout);
                            view.setBackground(ContextCompat.getDrawable(context, R.drawable.outline_border_red));
                            view.setTextColor(ContextCompat.getColor(context, R.color.brandNegativeColor));
                            view.setOnClickListener(v -> {
                                onClickEvent.onClickCheckOut(adapterPosition, recordsItem.getCheckInFlag(), recordsItem.getCheckInType(), carParkId);
                            });
                            break;
                    }
                }else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so changes made through clear() or by the caller
        // show here.
        return totalBookingItemList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //RecyclerView
        public TextView nBookingTime;
        public TextView nBookingTitle;
        public AppCompatImageView nBookingIcon;
        public View nBookingSideView;
        public TextView nBookingCancel;
        public TextView nBookingViolation;
        public TextView nBookingCheckIn;
        public AppCompatImageView nBookingMagnify;
        public ConstraintLayout nBookingView;

        //Meeting
        public TextView nMeetingRoomTitle;
        public ImageView nRepeatIcon;
        public ConstraintLayout nBookingActions;
        public ConstraintLayout nOrganiserActions;
        public ConstraintLayout nParticipantActions;
        public TextView nMeetingOrganiserCancel, nMeetingOrganiserCheckIn, nMeetingOrganiserReschedule;
        public TextView nMeetingDecline;
        /**
         * Looks up every child view once when the holder is created, so binding only sets values
         * on the stored references.
         */
        public ViewHolder(View v) {
            super(v);
            //RecyclerView
            nBookingTime = (TextView) v.findViewById(R.id.home_booking_time);
            nBookingTitle = (TextView) v.findViewById(R.id.home_booking_title);
            nBookingIcon = (AppCompatImageView) v.findViewById(R.id.home_booking_icon);
            nBookingSideView = v.findViewById(R.id.home_booking_sideView);
            nBookingCancel = (TextView) v.findViewById(R.id.home_booking_cancel);
            nBookingViolation = (TextView) v.findViewById(R.id.home_booking_vioalation);
            nBookingCheckIn = (TextView) v.findViewById(R.id.home_booking_checkin);
            nBookingMagnify = (AppCompatImageView) v.findViewById(R.id.home_booking_magnify);
            nBookingView = (ConstraintLayout) v.findViewById(R.id.home_list_linear);

            //Meeting Room
            nMeetingRoomTitle = (TextView) v.findViewById(R.id.meeting_room_title);
            nRepeatIcon = (ImageView) v.findViewById(R.id.meeting_repeat);
            nBookingActions = (ConstraintLayout) v.findViewById(R.id.home_booking_actions);
            nOrganiserActions = (ConstraintLayout) v.findViewById(R.id.organizer_actions);
            nParticipantActions = (ConstraintLayout) v.findViewById(R.id.participant_actions);
            nMeetingOrganiserCancel = (TextView) v.findViewById(R.id.organizer_cancel);
            nMeetingOrganiserCheckIn = (TextView) v.findViewById(R.id.organizer_check_in);
            nMeetingOrganiserReschedule = (TextView) v.findViewById(R.id.organiser_reschedule);
            nMeetingDecline = (TextView) v.findViewById(R.id.participant_decline);
        }
    }

    /**
     * Empties the same list instance the caller passed in and notifies the removal of positions 0
     * to size-1. An empty list produces no notification.
     */
    public void clear() {
        int size = totalBookingItemList.size();
        if (size > 0) {
            totalBookingItemList.subList(0, size).clear();
            notifyItemRangeRemoved(0, size);
        }

    }

    /**
     * Implemented by the screen hosting the list. Every call carries the position that was passed
     * to onBindViewHolder.
     */
    public interface OnClickEvent{
        void onClickRelease(int position, String spotID);
        void onClickViolation(int position, String parkingBayNumber, String spotID, final String carParkId, int isHourlyBooking);
        /**
         * Receives check-in flag "0" or "2" from manageUserCheckIn. onClickCheckOut receives flag
         * "1".
         */
        void onClickCheckIn(int position, String checkInFlag,String checkInType, String carParkId, int checkInLevelType);
        void onClickCheckOut(int position, String checkInFlag, String checkInType, String carParkId);

        //Meeting Room
        void onClickCancelMeeting(int position, TotalBookingsItem totalBookingsItem);
        void onDeclineMeeting(int position, TotalBookingsItem totalBookingsItem);
        void onRescheduleMeeting(int position, TotalBookingsItem totalBookingsItem);
    }
}
