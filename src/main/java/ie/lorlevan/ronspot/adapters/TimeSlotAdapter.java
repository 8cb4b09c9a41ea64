/*
 * Renders a list of "HH:mm" time strings as a vertical grid of time slots, marking booked and
 * blocked intervals and tracking which slots the user has selected. Selected positions live in
 * tempSelected, and each bind paints its row from that set, then greys out and disables slots that
 * fall inside a booking or a blocked interval. Clicks on a slot go to an external
 * ItemClickListener with the adapter position, and the caller then drives toggleSelection, select
 * or selectRange, which change tempSelected and notify the adapter. holderList links positions to
 * bound holders so selectRange can refuse disabled slots, and it only extends a selection while it
 * stays one unbroken block.
 */
package ie.lorlevan.ronspot.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.databinding.TimeGridItemBinding;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.meetinginfomodel.BlockedBookingTime;
import ie.lorlevan.ronspot.model.meetinginfomodel.SelectedBookingTime;
import ie.lorlevan.ronspot.utilities.LanguageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.ViewHolder> {
    private final String TAG = TimeSlotAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Each entry must parse with the "HH:mm" pattern used by the bind methods; the final entry is
     * laid out at zero size, so n strings give n-1 visible slots.
     */
    private final ArrayList<String> timeIntervals;
    private final ArrayList<SelectedBookingTime> selectedBookingTimes;
    /**
     * Employee role icons for a booking are shown only when this equals 1.
     */
    private final int displayEmpRoleImage;
    private final ArrayList<BlockedBookingTime> blockedBookingTimes;
    /**
     * Positions of the currently highlighted slots; getSelection hands this same set to callers.
     */
    private final HashSet<Integer> tempSelected;
    /**
     * Keeps the first holder bound at each position; selectRange reads it to learn whether a
     * slot's background is enabled.
     */
    private final HashMap<Integer, ViewHolder> holderList;

    /**
     * May stay null, in which case clicks and long clicks are ignored.
     */
    private ItemClickListener clickListener;


    public TimeSlotAdapter(Context mContext, ArrayList<String> data,
                           ArrayList<SelectedBookingTime> selectedBookingTimes,
                           int displayEmpRoleImage,
                           ArrayList<BlockedBookingTime> blockedBookingTimes) {
        this.context = mContext;
        this.timeIntervals = data;
        this.selectedBookingTimes = selectedBookingTimes;
        this.displayEmpRoleImage = displayEmpRoleImage;
        this.blockedBookingTimes = blockedBookingTimes;
        this.tempSelected = new HashSet<>();
        this.holderList = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TimeGridItemBinding binding = TimeGridItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A position already present keeps its first holder; since every position has its own view
        // type, a holder is only ever rebound to that same position.
        if (!holderList.containsKey(position))
            holderList.put(position, holder);

        String timeSlot = timeIntervals.get(position);
        // With 5 strings, positions 0 to 3 are drawn as slots and position 4 takes the else branch
        // and collapses to a 0 by 0 item.
        if (position < (getItemCount() - 1)) {
            holder.kTimeBg.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            holder.kTimeBg.setVisibility(View.VISIBLE);

            // Even positions (0, 2, 4...) show their time label over a 3px top line; odd positions
            // stay unlabelled with a 1px line.
            if (position % 2 == 0) {
                holder.kTimeTv.setText(timeSlot);
                holder.kHorizontalTopView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 3));
            } else {
                holder.kTimeTv.setText("");
                holder.kHorizontalTopView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 1));
            }

            if (tempSelected.contains(position)) {
                holder.kTimeBg.setBackgroundColor(ContextCompat.getColor(context, R.color.brandPrimaryColor));
                holder.kVerticalView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.kHorizontalTopView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.kMeetingName.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.kMeetingOrganizer.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.kTimeSlotStampTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.kTimeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // Clearing the stamp here is safe for booked slots because bindSelectedBookingTime
                // runs after this and writes the booking range back.
                holder.kTimeSlotStampTv.setText("");
                holder.kTimeBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.kVerticalView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
                holder.kHorizontalTopView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
                holder.kMeetingName.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
                holder.kMeetingOrganizer.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
                holder.kTimeSlotStampTv.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
                holder.kTimeTv.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
            }
        } else {
            holder.kTimeBg.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }


        /* Method to Show BOOKING SELECTED AND BLOCKED*/
        holder.bindSelectedBookingTime(holder, timeSlot);
        // Runs after the selection colouring and the booking pass, so a blocked slot ends up light
        // grey and disabled even if it is in tempSelected.
        holder.bindBlockedBookingTime(holder, timeSlot);


    }

    @Override
    public int getItemCount() {
        return timeIntervals.size();
    }

    /**
     * The id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps holders from being shared between
        // positions, which the holderList lookup depends on.
        return position;
    }

    /**
     * Changes a caller makes to this set show only on the next bind, as no notify is issued here.
     */
    public HashSet<Integer> getSelection() {
        return tempSelected;
    }


    /**
     * Inner class, so it reads the adapter's context, booking lists and current click listener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public TextView kTimeTv, kTimeSlotStampTv, kMeetingName, kMeetingOrganizer;
        public ConstraintLayout kTimeBg;
        public View kVerticalView, kHorizontalTopView;
        public RecyclerView kEmpRoleRecyclerView;

        public ViewHolder(TimeGridItemBinding binding) {
            super(binding.getRoot());
            kTimeTv = binding.timeStamp;
            kHorizontalTopView = binding.horizontalView;
            kTimeSlotStampTv = binding.timeSlotStamp;
            kMeetingName = binding.meetingName;
            kMeetingOrganizer = binding.meetingOrganizer;
            kTimeBg = binding.timeBg;
            kVerticalView = binding.verticalView;
            kEmpRoleRecyclerView = binding.empRoleIconRv;

            // Listeners sit on kTimeBg rather than the item root, so disabling kTimeBg in the bind
            // methods stops these callbacks for booked or blocked slots.
            kTimeBg.setOnClickListener(this);
            kTimeBg.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at click time and can be RecyclerView.NO_POSITION during
                // layout changes; it is passed on unchanged.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                // The listener's result decides whether the long press is consumed; without a
                // listener it is not.
                return clickListener.onItemLongClick(v, getAdapterPosition());
            }
            return false;
        }


        /**
         * A slot is blocked when its time equals a block's start or lies strictly between start
         * and end, so for a 09:00 to 10:00 block the slots 09:00 and 09:30 grey out but 10:00 does
         * not. A null list means nothing is blocked, and entries missing a start or end are
         * skipped.
         */
        public void bindBlockedBookingTime(ViewHolder holder, String timeSlotFrom) {
            if (blockedBookingTimes != null) {
                for (int i = 0; i < blockedBookingTimes.size(); i++) {
                    if (!TextUtils.isEmpty(blockedBookingTimes.get(i).getBlockedStartTime()) &&
                            !TextUtils.isEmpty(blockedBookingTimes.get(i).getBlockedEndTime())) {

                        // Parsing with only hours and minutes puts all three times on the same
                        // day, so after, before and equals compare time of day alone.
                        SimpleDateFormat sdf =
                                new SimpleDateFormat("HH:mm", LanguageUtils.getLocale(context));
                        try {
                            Date timeSlotDate = sdf.parse(timeSlotFrom);
                            Date blockedStartDate = sdf.parse(blockedBookingTimes.get(i)
                                    .getBlockedStartTime());
                            Date blockedTimeEndDate = sdf.parse(blockedBookingTimes.get(i)
                                    .getBlockedEndTime());

                            if (timeSlotDate != null && (timeSlotDate.equals(blockedStartDate) ||
                                    (timeSlotDate.after(blockedStartDate) &&
                                            timeSlotDate.before(blockedTimeEndDate)))) {
                                holder.kTimeBg.setBackgroundColor(ContextCompat.getColor
                                        (context, R.color.light_grey));
                                holder.kTimeBg.setEnabled(false);
                                holder.kTimeBg.setClickable(false);
                            }


                        } catch (ParseException e) {
                            // A time string that fails to parse here stops the bind with an
                            // unchecked exception, unlike the booking pass which only logs.
                            throw new RuntimeException(e);
                        }

                    }
                }
            }
        }


        /**
         * The booking list is iterated without a null check, so the adapter must be given a
         * non-null list. The slot at a booking's exact start gets its labels and icons; later
         * slots inside the booking are only greyed and disabled.
         */
        public void bindSelectedBookingTime(ViewHolder holder, String timeSlotFrom) {
            for (int i = 0; i < selectedBookingTimes.size(); i++) {
                if (!TextUtils.isEmpty(selectedBookingTimes.get(i).getBookedStartTime()) &&
                        !TextUtils.isEmpty(selectedBookingTimes.get(i).getBookedEndTime())) {
                    SimpleDateFormat sdf =
                            new SimpleDateFormat("HH:mm", LanguageUtils.getLocale(context));
                    try {
                        Date timeSlotDate = sdf.parse(timeSlotFrom);
                        Date bookedSlotFrom = sdf.parse(selectedBookingTimes.get(i).getBookedStartTime());
                        Date bookedSlotTo = sdf.parse(selectedBookingTimes.get(i).getBookedEndTime());

                        // For a 10:00 to 11:00 booking the 10:00 slot shows "10:00 - 11:00", the
                        // meeting name and the organizer in parentheses, where each text is set
                        // only when it is non-empty.
                        if (bookedSlotFrom != null && bookedSlotFrom.equals(timeSlotDate)) {
                            String bookingTimeStamp = selectedBookingTimes.get(i).getBookedStartTime() +
                                    " - " + selectedBookingTimes.get(i).getBookedEndTime();

                            holder.kTimeSlotStampTv.setText(bookingTimeStamp);
                            if (!TextUtils.isEmpty(selectedBookingTimes.get(i).getMeetingName())) {
                                holder.kMeetingName.setText(selectedBookingTimes.get(i).getMeetingName());
                            }

                            if (!TextUtils.isEmpty(selectedBookingTimes.get(i).getOrganizer())) {
                                holder.kMeetingOrganizer.setText("(" + selectedBookingTimes.get(i).getOrganizer() + ")");
                            }

                            // The role icon list is built from the booking's own items, each first
                            // marked with VIEW_TYPE_ITEM_1, and shown in a fresh horizontal
                            // adapter for this row.
                            if (displayEmpRoleImage == 1 &&
                                    selectedBookingTimes.get(i).getEmployeeRoleIconList() != null &&
                                    !selectedBookingTimes.get(i).getEmployeeRoleIconList().isEmpty()) {
                                holder.kEmpRoleRecyclerView.setVisibility(View.VISIBLE);
                                List<RoleImagesItem> itemList = selectedBookingTimes.get(i)
                                        .getEmployeeRoleIconList()
                                        .stream()
                                        .peek(item -> item.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_1))
                                        .collect(Collectors.toList());

                                EmployeeRolesIconAdapter adapter =
                                        new EmployeeRolesIconAdapter(context, itemList);
                                LinearLayoutManager layoutManager =
                                        new LinearLayoutManager(context,
                                                LinearLayoutManager.HORIZONTAL, false);
                                holder.kEmpRoleRecyclerView.setLayoutManager(layoutManager);
                                holder.kEmpRoleRecyclerView.setAdapter(adapter);
                            }

                            holder.kTimeBg.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
                            holder.kTimeBg.setEnabled(false);
                            holder.kTimeBg.setClickable(false);
                        }

                        // Strict comparisons leave the start slot to the branch above and the end
                        // slot free, so with slots 10:00, 10:30 and 11:00 only 10:30 is handled
                        // here.
                        if (timeSlotDate != null && (timeSlotDate.after(bookedSlotFrom) &&
                                (timeSlotDate.before(bookedSlotTo)))) {
                            holder.kTimeBg.setBackgroundColor(ContextCompat.getColor(context,
                                    R.color.light_grey));
                            holder.kTimeBg.setEnabled(false);
                            holder.kTimeBg.setClickable(false);
                        }


                    } catch (ParseException e) {
                        // A booking whose times fail to parse is logged and skipped, and the
                        // remaining bookings are still checked.
                        Logger.e(TAG, e.getMessage());
                    }

                }
            }
        }
    }


    /**
     * Tapping a slot that is part of a multi-slot selection clears all of it; tapping the only
     * selected slot deselects it; tapping any other slot replaces the selection with that one
     * slot.
     */
    public void toggleSelection(int position) {
        if (tempSelected.contains(position)) {
            if (tempSelected.size() > 1) {
                tempSelected.clear();
                notifyDataSetChanged();
            } else {
                tempSelected.remove(position);
                notifyItemChanged(position);
            }
        } else {
            // The sorted array is a snapshot taken before the loop, so clearing the set inside it
            // is harmless; each old position is still notified, e.g. {3,4,5} then tap 7 refreshes
            // 3, 4 and 5 and selects 7.
            for (int sel : getSortedSelection()) {
                tempSelected.clear();
                notifyItemChanged(sel);
            }
            tempSelected.add(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Adds or removes one position with no check for blocked slots or gaps.
     */
    public void select(int position, boolean selected) {
        if (selected) {
            tempSelected.add(position);
        } else {
            tempSelected.remove(position);
        }
        notifyItemChanged(position);
    }


    /**
     * fromPosition must not exceed toPosition for anything to change. When selecting, a position
     * is added only if it has a recorded holder with an enabled, clickable background and the set
     * stays gap-free; e.g. with {2} selected and 5 blocked, range 3 to 6 adds 3 and 4, skips 5,
     * and skips 6 because {2,3,4,6} has a gap. Deselecting removes without any gap check.
     */
    public void selectRange(int fromPosition, int toPosition, boolean selected) {
        for (int i = fromPosition; i <= toPosition; i++) {
            if (selected) {
                TimeSlotAdapter.ViewHolder holder = getViewByPosition(i);
                if (holder != null && holder.kTimeBg.isEnabled() && holder.kTimeBg.isClickable()) {
                    // The candidate is tested on a copy so a rejected position never enters
                    // tempSelected.
                    HashSet<Integer> temp = new HashSet<>(tempSelected);
                    temp.add(i);
                    if (!hasGaps(getGapSortedSelection(temp))) {
                        tempSelected.add(i);
                    }
                }

            } else {
                tempSelected.remove(i);
            }
        }
        notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
    }

    public void deselectAll() {
        tempSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds every index, including the collapsed last entry and booked or blocked slots, without
     * the checks selectRange applies.
     */
    public void selectAll() {
        for (int i = 0; i < timeIntervals.size(); i++) {
            tempSelected.add(i);
        }
        notifyDataSetChanged();
    }

    public int getCountSelected() {
        return tempSelected.size();
    }

    /**
     * Returns the selected positions in ascending order.
     */
    public int[] getSortedSelection() {
        List<Integer> indexList = new ArrayList<>(tempSelected);
        Collections.sort(indexList);
        return indexList.stream()
                .filter(Objects::nonNull)
                .mapToInt(Integer::intValue)
                .toArray();
    }

    /**
     * Same ordering as getSortedSelection, but for any given set, so a candidate selection can be
     * tested before it is applied.
     */
    public int[] getGapSortedSelection(HashSet<Integer> temp) {
        List<Integer> indexList = new ArrayList<>(temp);
        Collections.sort(indexList);
        return indexList.stream()
                .filter(Objects::nonNull)
                .mapToInt(Integer::intValue)
                .toArray();
    }


    /**
     * Expects an ascending array; an empty or null array counts as gap-free. The span check
     * catches [2,3,5] because 5-2+1 is 4, not 3, and the loop then checks that each value is one
     * more than the last, so [2,3,4] has no gaps.
     */
    public boolean hasGaps(int[] tempSelected) {
        if (tempSelected == null || tempSelected.length == 0) {
            return false;
        }
        if (tempSelected[tempSelected.length - 1] - tempSelected[0] + 1 != tempSelected.length) {
            return true;
        }
        for (int i = 1; i < tempSelected.length; i++) {
            if (tempSelected[i] != tempSelected[i - 1] + 1) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns null for a position that has never been bound, which selectRange treats as
     * unselectable.
     */
    public ViewHolder getViewByPosition(int position) {
        return holderList.get(position);
    }


    /**
     * onItemLongClick returns whether the long press was consumed.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    /**
     * Can be set after holders exist, since each click reads the field when it happens.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
