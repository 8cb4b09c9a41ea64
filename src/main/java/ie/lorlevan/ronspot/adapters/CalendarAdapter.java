/*
 * Shows a calendar of schedule days as RecyclerView cells, each with a day number and either a
 * spot icon, a parking bay number or a loading animation. bind walks the item's flags through
 * nested checks to pick that look, and it stores a SpaceType tag on the spot image, and for a
 * booked spot on the container. The click listeners read those tags when tapped and route the tap
 * to the matching OnItemClickListener callback. notifySingleItemForGifLoader and notifyAllItem
 * find an item by its full-date string, change or replace it in the shared list, then ask
 * RecyclerView to rebind that one position. The list passed to the constructor is stored as given
 * and returned by getScheduleItemList, so changes made to it elsewhere show up here.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.config.calendar.CalendarAdapterConfig;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ItemScheduleViewBinding;
import ie.lorlevan.ronspot.mapper.CalendarMapper;
import ie.lorlevan.ronspot.model.ScheduleItemAndIndex;
import ie.lorlevan.ronspot.model.calendarstatusmodel.PendingStatusScheduleItem;
import ie.lorlevan.ronspot.model.calendermodel.ScheduleItem;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.stream.IntStream;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ScheduleViewHolder> {
    /**
     * The caller's own list instance; indexes in it are the adapter positions, and the notify
     * methods write into it in place.
     */
    private final ArrayList<ScheduleItem> scheduleItemList;
    /**
     * Shared by every holder; bind compares its queue-user string with "0" and "1" to choose a
     * branch.
     */
    private final CalendarAdapterConfig config;
    /**
     * Receives every tap that the listeners in onBindViewHolder route out of a cell.
     */
    private final OnItemClickListener listener;

    public CalendarAdapter(ArrayList<ScheduleItem> items, CalendarAdapterConfig config, OnItemClickListener listener) {
        this.scheduleItemList = items;
        this.config = config;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemScheduleViewBinding binding = ItemScheduleViewBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The parent's context is kept in the holder for Glide, color lookups and the tooltip.
        return new ScheduleViewHolder(parent.getContext(), binding, config);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        // The listeners below capture this item, so a later tap reports the item as it was at this
        // bind.
        ScheduleItem item = scheduleItemList.get(holder.getAdapterPosition());

        // Listeners are set again on every bind so they hold the current item, and each replaces
        // the one before it. The spot image's tag is read at tap time, so it reflects whatever
        // bind wrote last; a tag matching no case does nothing.
        holder.binding.scheduleItemSpotImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if (holder.binding.scheduleItemSpotImage.getTag() == SpaceType.AVAILABLE_SPACE) {
                    listener.onClickClaim(item);
                } else if (holder.binding.scheduleItemSpotImage.getTag() == SpaceType.NO_SPACE) {
                    listener.onClickNoSpace(item, view);
                } else if (holder.binding.scheduleItemSpotImage.getTag() == SpaceType.REFRESH_WEEK) {
                    listener.onClickRefresh(item);
                } else if (holder.binding.scheduleItemSpotImage.getTag() == SpaceType.RELEASE_SPACE) {
                    listener.onClickAtRelease(item);
                }
            }
        });

        // The loader image is visible only while bind shows a claim in progress or pending, so a
        // tap here reports on that claim.
        holder.binding.scheduleItemLoaderImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                listener.onClickClaimProgress(item);
            }
        });

        // Only checkForSpotIdValue sets the container tag to RELEASE_SPACE, when the spot id is
        // above zero, and bind clears it first. So taps here act only on cells showing a bay
        // number: isRelease 0 asks for release, and any other value shows the tooltip.
        holder.binding.scheduleItemCurrentContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if (holder.binding.scheduleItemContainer.getTag() == SpaceType.RELEASE_SPACE) {
                    if (item.getIsRelease() == 0) {
                        listener.onClickAtRelease(item);
                    } else {
                        holder.showToolTip();
                    }
                }
            }
        });

        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return scheduleItemList.size();
    }

    /**
     * Sets the in-progress flag on the first item with this full date and rebinds it, so bind
     * draws the loader. A date that matches no item changes nothing.
     */
    public void notifySingleItemForGifLoader(final String fullDate) {
        ScheduleItemAndIndex modelAndIndex = getIndexAndItemByFullDate(fullDate);
        if (modelAndIndex != null) {
            scheduleItemList.get(modelAndIndex.getIndex()).setClaimInProgress(true);
            notifyItemChanged(modelAndIndex.getIndex());
        }
    }

    /**
     * CalendarMapper builds a new item from the existing one plus the pending status. The new item
     * replaces the old one at the same index and is rebound. Only the first match is replaced, and
     * if there is no match nothing changes.
     */
    public void notifyAllItem(final PendingStatusScheduleItem pendingStatusScheduleItem) {
        ScheduleItemAndIndex modelAndIndex = getIndexAndItemByFullDate(pendingStatusScheduleItem.getFullDate());
        if (modelAndIndex != null) {
            ScheduleItem scheduleItem = CalendarMapper.mapToCalendarScheduleItem(modelAndIndex.getItem(), pendingStatusScheduleItem);
            scheduleItemList.set(modelAndIndex.getIndex(), scheduleItem);
            notifyItemChanged(modelAndIndex.getIndex());
        }
    }

    private ScheduleItemAndIndex getIndexAndItemByFullDate(String date) {
        // A linear scan over every index that pairs each item with its position. It matches on
        // exact string equality of the full date, so the caller must use the same text form the
        // items hold. It returns null when no item matches.
        return IntStream.range(0, scheduleItemList.size())
                .mapToObj(index -> new ScheduleItemAndIndex(index, this.scheduleItemList.get(index)))
                .filter(itemAndIndex -> itemAndIndex.getItem().getFullDate().equals(date))
                .findFirst()
                .orElse(null);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id follows a slot, not an item, if the list order
        // changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView hands a holder back only to the
        // same position. Any state a bind leaves on its views therefore carries over only within
        // that one cell.
        return position;
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Log tag passed to Logger when date parsing throws inside bind.
         */
        private final String TAG = "CalendarAdapter";
        Context context;
        ItemScheduleViewBinding binding;
        CalendarAdapterConfig config;

        public ScheduleViewHolder(Context context, ItemScheduleViewBinding binding, CalendarAdapterConfig config) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.config = config;
        }

        public void bind(ScheduleItem item) {
            // Cleared on each bind so the release tap works only if this bind reaches
            // checkForSpotIdValue with a positive spot id.
            binding.scheduleItemContainer.setTag(null);
            String date = String.valueOf(item.getDays());
            binding.scheduleItemDateText.setText(date);

            Calendar calendar = Calendar.getInstance();
            // The pattern "yyyy-M-d" has no zero padding. Today's time is formatted with it and
            // parsed back, which drops the time of day. Parsing the item's full date the same way
            // gives midnight of that day, so before and equals below compare whole days: an item
            // dated today parses to a Date equal to today's.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());

            // Gives the gray-on-white base look to cells outside the current month when active
            // month is "0" or "1". Later branches can still overwrite it.
            if (item.getActiveMonth().equals("0") || item.getActiveMonth().equals("1")) {
                if (item.getCurrentMonth() == 0) {
                    showWhiteBgGrayText();
                }
            }

            // The spot state is drawn only when the view is loaded or the week is available.
            // Otherwise only the refresh and loader checks at the end apply.
            if (item.isViewLoaded() || item.getIsAvailableWeek() == 1) {
                // The active-month "0" branch draws its cells on a bright grey background with
                // gray text, while the "1" branch below uses white and black.
                if (item.getActiveMonth().equals("0")) {
                    if (item.getCurrentMonth() == 1) {
                        // Spot id 0 with spotavailable 1. If the cell is not blocked, the
                        // queue-user setting picks the look; if it is blocked, the no-space icon
                        // is shown.
                        if (item.getSpotID() == 0 && item.getSpotavailable() == 1) {
                            if (item.getVarIsBlocked() == 0) {
                                // For queue user "0", a date of today or later gets the no-space
                                // icon, and an earlier date gets the plain gray box. If parsing
                                // fails, the exception message is logged and the cell is left as
                                // it was.
                                if (config.getQueueUser().equalsIgnoreCase("0")) {
                                    Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
                                    try {
                                        Date date1 = sdf1.parse(sdff.format(cal.getTime()));
                                        Date date2 = sdf1.parse(item.getFullDate());
                                        // date1 before or equal to date2 means the item's day is
                                        // today or in the future. A null date1 falls through to
                                        // the plain-box branch.
                                        if (date1 != null && (date1.before(date2) || date1.equals(date2))) {
                                            binding.scheduleItemContainer.setBackgroundResource(R.color.bright_grey);
                                            binding.scheduleItemDateText.setTextColor(Color.GRAY);
                                            binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                                            binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                            binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_nospace);
                                            binding.scheduleItemSpotImage.setTag(SpaceType.NO_SPACE);
                                        } else {
                                            showWhiteBgGrayText();
                                        }
                                    } catch (Exception ex) {
                                        Logger.e(TAG, ex.getMessage());
                                    }
                                } else if (config.getQueueUser().equalsIgnoreCase("1")) {
                                    // For queue user "1", an empty vehicle list gives no-space.
                                    // Both return flags at 0 with a date of today or later gives a
                                    // claimable circle. Any other flag combination gives no-space.
                                    if (item.getVehicleItems().isEmpty()) {
                                        showNoSpaceOnBox();
                                    } else if (item.getReturnTimeFlag() == 0 && item.getReturnBetweenTimeFlag() == 0) {
                                        Calendar cal = Calendar.getInstance();
                                        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());

                                        try {
                                            Date date1 = sdf1.parse(sdff.format(cal.getTime()));
                                            Date date2 = sdf1.parse(item.getFullDate());
                                            if (date1 != null && (date1.before(date2) || date1.equals(date2))) {
                                                binding.scheduleItemContainer.setBackgroundResource(R.color.bright_grey);
                                                binding.scheduleItemDateText.setTextColor(Color.GRAY);
                                                binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                                                binding.scheduleItemSpotImage.setImageResource(R.drawable.circle_border);

                                                binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                                binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                                                binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                            } else {
                                                showWhiteBgGrayText();
                                            }
                                        } catch (Exception ex) {
                                            Logger.e(TAG, ex.getMessage());
                                        }
                                    } else {
                                        showNoSpaceOnBox();
                                    }
                                }
                            } else {
                                showNoSpaceOnBox();
                            }
                            // Runs after the choices above, so a display-queue value of "1"
                            // replaces even a no-space icon with the green queue icon. A tap then
                            // goes to the claim callback.
                            if (item.getDisplayQueue().equals("1")) {
                                binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_queue_green);
                                binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                            }
                        } else if (item.getSpotID() == 0 && item.getSpotavailable() == 0) {
                            // With no spot available, the claimable circle depends only on the two
                            // return flags; unlike the branch above, there is no date check.
                            if (item.getReturnTimeFlag() == 0 && item.getReturnBetweenTimeFlag() == 0) {
                                binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                                binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                binding.scheduleItemSpotImage.setImageResource(R.drawable.circle_border);
                                binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                            } else {
                                showNoSpaceOnBox();
                            }
                            if (item.getDisplayQueue().equals("1")) {
                                binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_queue_green);
                                binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                            }
                        } else {
                            // Spot ids of -1 or above zero are drawn by checkForSpotIdValue. Any
                            // other value leaves the cell as earlier steps set it.
                            checkForSpotIdValue(item);
                        }
                    }
                } else if (item.getActiveMonth().equals("1")) {
                    try {
                        // Today's cell gets white date text over the highlight background, and
                        // every other day gets the button background. This runs before the spot
                        // checks, and the checks still apply to today.
                        Date date1 = sdf1.parse(sdf1.format(calendar.getTime()));
                        Date date2 = sdf1.parse(item.getFullDate());
                        if (!isSameDate(date1, date2)) {
                            binding.scheduleItemCurrentContainer.setBackgroundResource(R.drawable.button_calander);
                        } else {
                            binding.scheduleItemDateText.setTextColor(ContextCompat.getColor(context, R.color.white));
                            binding.scheduleItemCurrentBackground.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, ex.getMessage());
                    }

                    // In this branch a cell outside the current month stays a plain gray box, and
                    // no spot state is drawn.
                    if (item.getCurrentMonth() == 0) {
                        showWhiteBgGrayText();
                    } else if (item.getSpotID() == 0 && item.getSpotavailable() == 1) {
                        if (item.getVarIsBlocked() == 0) {
                            if (config.getQueueUser().equalsIgnoreCase("0")) {
                                Calendar cal = Calendar.getInstance();
                                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
                                try {
                                    Date date1 = sdf1.parse(sdff.format(cal.getTime()));
                                    Date date2 = sdf1.parse(item.getFullDate());
                                    if (date1 != null && (date1.before(date2) || date1.equals(date2))) {
                                        binding.scheduleItemContainer.setBackgroundResource(R.color.white);
                                        binding.scheduleItemDateText.setTextColor(Color.BLACK);
                                        binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                                        binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_nospace);
                                        binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                        binding.scheduleItemSpotImage.setTag(SpaceType.NO_SPACE);
                                        binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                    } else {
                                        showWhiteBgBlackText();
                                    }
                                } catch (Exception ex) {
                                    Logger.e(TAG, ex.getMessage());
                                }
                            } else if (config.getQueueUser().equalsIgnoreCase("1")) {
                                if (item.getVehicleItems().isEmpty()) {
                                    showNoSpaceOnBox();
                                } else if (item.getReturnTimeFlag() == 0 && item.getReturnBetweenTimeFlag() == 0) {
                                    Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
                                    try {
                                        Date date1 = sdf1.parse(sdff.format(cal.getTime()));
                                        Date date2 = sdf1.parse(item.getFullDate());
                                        if (date1 != null && (date1.before(date2) || date1.equals(date2))) {
                                            binding.scheduleItemContainer.setBackgroundResource(R.color.white);
                                            binding.scheduleItemDateText.setTextColor(Color.BLACK);
                                            binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                                            binding.scheduleItemSpotImage.setImageResource(R.drawable.circle_border);
                                            binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                                            binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                                        } else {
                                            showWhiteBgBlackText();
                                        }
                                    } catch (Exception ex) {
                                        Logger.e(TAG, ex.getMessage());
                                    }
                                } else {
                                    showNoSpaceWithWhiteBackground();
                                }
                            }
                        } else {
                            showNoSpaceWithWhiteBackground();
                        }
                        if (item.getDisplayQueue().equals("1")) {
                            binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_queue_green);
                            binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                        }
                    } else if (item.getSpotID() == 0 && item.getSpotavailable() == 0) {
                        if (item.getReturnTimeFlag() == 0 && item.getReturnBetweenTimeFlag() == 0) {
                            binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                            binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                            binding.scheduleItemContainer.setBackgroundResource(R.color.white);
                            binding.scheduleItemSpotImage.setImageResource(R.drawable.circle_border);
                            binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                        } else {
                            showNoSpaceWithWhiteBackground();
                        }
                        if (item.getDisplayQueue().equals("1")) {
                            binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_queue_green);
                            binding.scheduleItemSpotImage.setTag(SpaceType.AVAILABLE_SPACE);
                        }
                    } else {
                        checkForSpotIdValue(item);
                    }
                }
            }
            // Comes after all branches, so an unavailable week's Monday cell always ends with the
            // refresh icon and the REFRESH_WEEK tag, whatever was chosen before.
            if (item.getIsAvailableWeek() == 0 && item.getIsMonday() == 1) {
                binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_calendar_refresh);
                binding.scheduleItemSpotImage.setTag(SpaceType.REFRESH_WEEK);
            }
            // A claim in progress, or a pending request of "1", overrides everything: the spot
            // image and number are hidden, the background turns white, and the loader shows.
            // Otherwise the loader is hidden, so it never lingers after the claim ends.
            if (item.isClaimInProgress() || item.getIsClaimPendingRequest().equals("1")) {
                binding.scheduleItemSpotImage.setVisibility(View.INVISIBLE);
                binding.scheduleItemContainer.setBackgroundResource(R.color.white);
                binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                showGifLoader();
            } else {
                hideGifLoader();
            }

        }

        /**
         * Spot id -1 shows the red queue icon, plus the queue position when the user has joined
         * and the position is not empty. The tag is RELEASE_SPACE. A positive id shows the red bay
         * number instead and tags the container.
         */
        private void checkForSpotIdValue(ScheduleItem item) {
            if (item.getSpotID() == -1) {
                hideGifLoader();
                if (item.getJoinedQueue().equals("1") && !item.getQueuePosition().isEmpty()) {
                    binding.scheduleItemQueueCount.setVisibility(View.VISIBLE);
                    binding.scheduleItemQueueCount.setText(item.getQueuePosition());
                }

                binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
                binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_queue_red);
                binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
                binding.scheduleItemSpotImage.setTag(SpaceType.RELEASE_SPACE);
            } else if (item.getSpotID() > 0) {
                // The three counts are summed and reduced by one. For example, 1 hourly, 1 meeting
                // and 1 desk give "+2". A total of 0 or 1 hides the badge.
                int bookingCount = (item.getHourlyBookingCount() + item.getMeetingCount() + item.getDeskCount()) - 1;
                if (bookingCount > 0) {
                    binding.scheduleItemBookingCount.setVisibility(View.VISIBLE);
                    binding.scheduleItemBookingCount.setText("+" + bookingCount);
                } else {
                    binding.scheduleItemBookingCount.setVisibility(View.GONE);
                }

                hideGifLoader();
                binding.scheduleItemSpotImage.setVisibility(View.INVISIBLE);
                binding.scheduleItemSpotNumberText.setVisibility(View.VISIBLE);
                binding.scheduleItemSpotNumberText.setText(item.getParkingBayNumber());

                // The text shrinks with the trimmed length. Nine or more characters use size 7,
                // seven or eight use 9, and five or six use 11. Four or fewer keep the layout's
                // size. TextView.setTextSize(float) takes scaled pixels.
                if (item.getParkingBayNumber().trim().length() > 8) {
                    binding.scheduleItemSpotNumberText.setTextSize(7);
                } else if (item.getParkingBayNumber().trim().length() > 6) {
                    binding.scheduleItemSpotNumberText.setTextSize(9);
                } else if (item.getParkingBayNumber().trim().length() > 4) {
                    binding.scheduleItemSpotNumberText.setTextSize(11);
                }

                binding.scheduleItemSpotNumberText.setTextColor(Color.RED);
                // Read by the current-container listener so that taps on a booked cell lead to
                // release or the tooltip.
                binding.scheduleItemContainer.setTag(SpaceType.RELEASE_SPACE);
            }
        }

        private boolean isSameDate(Date date1, Date date2) {
            // Returns false when date1 is null. Date.equals compares exact milliseconds, which the
            // day-truncating parse above makes safe for whole days.
            return (date1 != null) && date1.equals(date2);
        }

        private void showGifLoader() {
            binding.scheduleItemLoaderImage.setVisibility(View.VISIBLE);
            // Glide loads the loader drawable into the image view and is tied to the holder's
            // context.
            Glide.with(context).load(R.drawable.loader).into(binding.scheduleItemLoaderImage);
        }

        private void hideGifLoader() {
            binding.scheduleItemLoaderImage.setVisibility(View.GONE);
            // Clearing the drawable as well as hiding the view keeps an old loader frame from
            // appearing if the view is shown again.
            binding.scheduleItemLoaderImage.setImageDrawable(null);
        }

        private void showToolTip() {
            // Anchored above the container with an arrow and a dimming overlay. It becomes active
            // after an 800 ms delay, is at most 350 wide, and closes on any touch without
            // consuming that touch.
            new Tooltip.Builder(context)
                    .anchor(binding.scheduleItemContainer, 0, 0, false)
                    .closePolicy(ClosePolicy.Companion.getTOUCH_ANYWHERE_NO_CONSUME())
                    .activateDelay(800)
                    .styleId(R.style.tooltipStyle)
                    .text(context.getResources().getString(R.string.tooltip_mesaage))
                    .maxWidth(350)
                    .arrow(true)
                    .overlay(true)
                    .floatingAnimation(Tooltip.Animation.Companion.getDEFAULT())
                    .create()
                    .show(binding.scheduleItemContainer, Tooltip.Gravity.TOP, false);
        }

        private void showWhiteBgBlackText() {
            showBox(Color.BLACK);
        }

        private void showWhiteBgGrayText() {
            showBox(Color.GRAY);
        }

        /**
         * Shared by the two plain-box styles. It sets a white background and the given date color
         * and hides both the spot image and the number; it leaves tags as they are.
         */
        private void showBox(int color) {
            binding.scheduleItemContainer.setBackgroundResource(R.color.white);
            binding.scheduleItemDateText.setTextColor(color);
            binding.scheduleItemSpotImage.setVisibility(View.INVISIBLE);
            binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
        }

        private void showNoSpaceWithWhiteBackground() {
            // Same as showNoSpaceOnBox, but it also forces a white background for the active-month
            // "1" branch.
            binding.scheduleItemContainer.setBackgroundResource(R.color.white);
            showNoSpaceOnBox();
        }

        /**
         * The NO_SPACE tag makes a tap on this icon go to onClickNoSpace.
         */
        private void showNoSpaceOnBox() {
            binding.scheduleItemSpotImage.setVisibility(View.VISIBLE);
            binding.scheduleItemSpotImage.setImageResource(R.drawable.ic_nospace);
            binding.scheduleItemSpotNumberText.setVisibility(View.INVISIBLE);
            binding.scheduleItemSpotImage.setTag(SpaceType.NO_SPACE);
        }
    }

    public ArrayList<ScheduleItem> getScheduleItemList() {
        // Returns the same list the adapter draws from, not a copy.
        return scheduleItemList;
    }

    /**
     * Callbacks for the taps routed by the listeners; each receives the item captured at bind
     * time.
     */
    public interface OnItemClickListener {
        void onClickClaimProgress(ScheduleItem item);

        void onClickClaim(ScheduleItem item);

        void onClickNoSpace(ScheduleItem item, View view);

        void onClickRefresh(ScheduleItem item);

        void onClickAtRelease(ScheduleItem item);
    }

    /**
     * Stored as view tags by bind and compared by identity in the click listeners.
     */
    public enum SpaceType {
        AVAILABLE_SPACE,
        NO_SPACE,
        RELEASE_SPACE,
        REFRESH_WEEK
    }

}
