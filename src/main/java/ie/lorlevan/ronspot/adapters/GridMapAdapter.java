/*
 * Renders each entry of a list of layout items as one cell of a clickable grid map and forwards
 * taps and long presses to a host listener. Each cell is drawn from its item's view flag, spot
 * number, colors, angle and images and from the shared configuration. Taps are routed by the
 * item's claim flag to claim, release, progress or hourly-grid callbacks, and long presses open
 * role or meeting-room details depending on the static role toggle. The notify methods change
 * items in the held list in place and then rebind the affected rows, so a cell shows its loader
 * while a claim is pending.
 */
package ie.lorlevan.ronspot.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.config.map.GridMapAdapterConfig;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ItemGridMapViewBinding;
import ie.lorlevan.ronspot.mapper.GridMapper;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.gridmodel.LayoutItem;
import ie.lorlevan.ronspot.model.gridstatusmodel.PendingStatusLayoutItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GridMapAdapter extends RecyclerView.Adapter<GridMapAdapter.GridMapViewHolder> {

    /**
     * Shared by the adapter's click routing and by every holder it creates, which read the same
     * font size, display and queue settings.
     */
    private final GridMapAdapterConfig config;
    /**
     * Static, so one value is shared by every adapter instance; it is read again at each bind and
     * each long press, so changing it takes effect on rows bound or pressed afterwards.
     */
    public static boolean isEmpRoleToggleChecked = false;
    /**
     * Held by reference rather than copied, so the notify methods below change the caller's items
     * in place.
     */
    private final List<LayoutItem> layoutItemList;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickClaim(int position, LayoutItem layoutItem);
        void onClickRelease(int position, LayoutItem layoutItem);
        void onEmployeeRoleBottom(int position,List<RoleImagesItem> roleImagesItems);
        void onMeetingRoomBookedBottom(int position, LayoutItem layoutItem);
        void onShowHourlyGrid(int position, LayoutItem layoutItem);
        void onClickProgress(LayoutItem layoutItem);
    }

    public GridMapAdapter(List<LayoutItem> layoutItemList, GridMapAdapterConfig config, OnItemClickListener listener) {
        this.layoutItemList = layoutItemList;
        this.config = config;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GridMapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGridMapViewBinding binding = ItemGridMapViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        // Config and listener are handed to each holder because the static nested holder cannot
        // reach the adapter's fields.
        return new GridMapViewHolder(binding, config, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull GridMapViewHolder holder, int position) {
        holder.bind(layoutItemList.get(position));
        // The item is captured once per bind, while callbacks report the holder's position read at
        // the moment of the click.
        LayoutItem item = layoutItemList.get(holder.getAdapterPosition());
        // Returning true consumes the long press, so the ordinary click handler below does not
        // also fire for the same gesture.
        holder.binding.gridMapItemActionButton.setOnLongClickListener(v -> {
            if (isEmpRoleToggleChecked) {
                if (item.getEmployeeRoleIconList() != null && !item.getEmployeeRoleIconList().isEmpty()) {
                    List<RoleImagesItem> roleImagesList = new ArrayList<>();
                    // The peek changes the view type on the item's own role image objects, not on
                    // copies; the new list only holds the same references.
                    roleImagesList.addAll(item.getEmployeeRoleIconList().stream()
                            .peek(imageItem -> imageItem.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_2))
                            .collect(Collectors.toList()));
                    listener.onEmployeeRoleBottom(holder.getAdapterPosition(), roleImagesList);
                }
            } else {
                if (item.getMeetingRoomBookingList() != null && !item.getMeetingRoomBookingList().isEmpty()) {
                    listener.onMeetingRoomBookedBottom(holder.getAdapterPosition(), item);
                }
            }
            return true;
        });
        holder.binding.gridMapItemActionButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The claim flag selects the action: 1 claims, 2 releases or opens the hourly
                // grid, 3 handles the all-day queue, and any other value does nothing.
                switch (item.getClaimFlag()) {
                    case 1:                    //Claim
                        // The pending-request flag is read at click time, so a reset done by
                        // notifyAllItem counts at once without a rebind; if either check fails the
                        // host gets the progress callback.
                        if(!item.isClaimInProgress() && !(item.getIsClaimPendingRequest().equals("1"))) {
                            listener.onClickClaim(holder.getAdapterPosition(), item);
                        } else {
                            listener.onClickProgress(item);
                        }
                        break;
                    case 2:
                        // Hourly spot with showRelease 1 releases directly; any other showRelease
                        // value opens the hourly grid; spots that are not hourly always release.
                        if(item.getHourlySpot() == 1) {
                            if (item.getShowRelease() == 1){
                                listener.onClickRelease(holder.getAdapterPosition(), item);
                            } else {
                                listener.onShowHourlyGrid(holder.getAdapterPosition(), item);
                            }
                        } else {
                            listener.onClickRelease(holder.getAdapterPosition(), item);
                        }
                        break;
                    case 3:                    //Full Day
                        if (item.getIsAllDaySpot() == 1) {
                            // Display queue takes precedence: with display "1" the tap claims even
                            // if joined is also "1"; when neither is "1", or the spot is not
                            // all-day, nothing happens.
                            if (config.getDisplayQueue().equals("1")) {
                                listener.onClickClaim(holder.getAdapterPosition(), item);
                            } else if (config.getJoinedQueue().equals("1")) {
                                listener.onClickRelease(holder.getAdapterPosition(), item);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, a recycled holder only ever returns to the row it
        // was made for.
        return position;
    }

    @Override
    public int getItemCount() {
        return layoutItemList.size();
    }

    public static class GridMapViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so onBindViewHolder can attach listeners to the action button directly.
         */
        ItemGridMapViewBinding binding;
        GridMapAdapterConfig config;
        OnItemClickListener listener;
        public GridMapViewHolder(ItemGridMapViewBinding binding, GridMapAdapterConfig config, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.config = config;
            this.listener = listener;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(LayoutItem item) {
            @SuppressLint("UseCompatLoadingForDrawables")

            Context context = binding.getRoot().getContext();
            if(item.getViewFlag() == 1) {
                if (!item.getGridViewFacingImageBG().isEmpty()) {
                    // An empty angle means no rotation; otherwise the string is parsed as degrees,
                    // so "90" turns the image a quarter turn once it loads.
                    loadSpotBackgroundImage(context, item.getGridViewFacingImageBG(),
                            item.getAngle().isEmpty() ? 0 : Float.parseFloat(item.getAngle()));
                }
                if(!item.getSpotNumber().isEmpty()) {
                    // A role icon replaces the spot label only when the toggle is on and the item
                    // has an icon; otherwise the label path runs and the role image is hidden.
                    if(isEmpRoleToggleChecked) {
                        if(!item.getRoleIconImage().isEmpty()) {
                            binding.gridMapItemActionButton.setVisibility(View.VISIBLE);
                            binding.gridMapItemActionButton.setBackground(null);
                            binding.gridMapItemRoleImage.setVisibility(View.VISIBLE);
                            // Elevation lifts the role image above the action button, whose
                            // background is cleared so the icon shows through.
                            binding.gridMapItemRoleImage.setElevation(7.0f);
                            loadEmployeeRoleIcon(context, item.getRoleIconImage());
                        } else {
                            binding.gridMapItemRoleImage.setVisibility(View.GONE);
                            setSpotNameOnButton(item);
                        }
                    } else {
                        binding.gridMapItemRoleImage.setVisibility(View.GONE);
                        setSpotNameOnButton(item);
                    }
                } else {
                    binding.gridMapItemActionButton.setVisibility(View.GONE);
                }
                // Flag 0 draws only a 6 px outline in the border color; any other value outlines
                // and fills with the background color.
                if (item.getBorderAndBackgroundFlag() == 0) {
                    if (!item.getBorderColor().isEmpty()) {
                        int borderColor = Color.parseColor(item.getBorderColor());
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setStroke(6, borderColor);
                        binding.gridMapItemContainer.setBackground(drawable);
                    }
                } else {
                    if (!item.getBackgroundColor().isEmpty()) {
                        int originalColor = Color.parseColor(item.getBackgroundColor());
                        // Alpha 150 of 255 leaves the fill about 59% opaque; "#FF0000" becomes
                        // 0x96FF0000 while the outline stays fully opaque.
                        int colorWithAlpha = ColorUtils.setAlphaComponent(originalColor, 150);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setStroke(6, Color.parseColor(item.getBackgroundColor()));
                        drawable.setColor(colorWithAlpha);
                        binding.gridMapItemContainer.setBackground(drawable);
                    }
                }
                // Stripes need both the partial-booking flag and a stripe image; the card gets
                // white behind an outline or a solid fill behind a filled cell, and the overlay is
                // rotated by the same angle as the base image.
                if (item.getIsPartiallyBooked() == 1 && !item.getStripeHourlyImage().isEmpty()) {
                    if (item.getBorderAndBackgroundFlag() == 0) {
                        if (!item.getBorderColor().isEmpty()) {
                            binding.gridMapItemCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        }
                    } else {
                        if (!item.getBackgroundColor().isEmpty()) {
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setShape(GradientDrawable.RECTANGLE);
                            drawable.setStroke(6, Color.parseColor(item.getBackgroundColor()));
                            drawable.setColor(Color.parseColor(item.getBackgroundColor()));
                            binding.gridMapItemCardView.setBackground(drawable);
                        }
                    }
                    loadSpotBackgroundOverlayImage(context, item.getStripeHourlyImage(), !item.getAngle().isEmpty() ? Float.parseFloat(item.getAngle()) : 0);
                } else {
                    // Clearing the card and overlay here removes stripes left from an earlier bind
                    // when a rebind finds the spot no longer partially booked.
                    binding.gridMapItemCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    binding.gridMapItemCardView.setBackground(null);
                    binding.gridMapItemOverlayBackground.setBackground(null);
                }
                // Runs after setSpotNameOnButton, whose hideGifLoader call would otherwise decide
                // the loader state; this check uses the per-spot pending flag, not the one the
                // click handler reads.
                if(item.isClaimInProgress() || item.getIsClaimPendingRequestForSpot().equals("1")) {
                    showGifLoader();
                } else {
                    hideGifLoader();
                }
            } else {
                int borderColor = Color.parseColor("#00000000");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(6, borderColor);
                binding.gridMapItemContainer.setBackground(drawable);
                hideGifLoader();
                binding.gridMapItemRoleImage.setVisibility(View.GONE);
                binding.gridMapItemOverlayBackground.setBackground(null);
                binding.gridMapItemActionButton.setVisibility(View.GONE);
            }
        }

        private void showGifLoader() {
            binding.gridMapItemLoaderContainer.setVisibility(View.VISIBLE);
            // Glide plays the animated loader drawable into the loader view; hideGifLoader clears
            // that view again.
            Glide.with(binding.getRoot().getContext())
                    .load(R.drawable.loader)
                    .into(binding.gridMapItemLoaderImage);
        }

        private void hideGifLoader() {
            binding.gridMapItemLoaderContainer.setVisibility(View.GONE);
            binding.gridMapItemLoaderImage.setImageDrawable(null);
        }

        /**
         * Hides the loader first; bind sets the final loader state afterwards.
         */
        private void setSpotNameOnButton(LayoutItem item) {
            hideGifLoader();
            binding.gridMapItemActionButton.setVisibility(View.VISIBLE);
            // The configured font size is applied in scaled pixels, so it follows the user's
            // text-size setting.
            binding.gridMapItemActionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getSpotNameFontSize());
            binding.gridMapItemActionButton.setBackgroundDrawable(
                    ContextCompat.getDrawable(binding.getRoot().getContext(),
                            R.drawable.button_round_transparent));
            String emp_name = item.getFullName();
            String spotNo= item.getSpotNumber();
            String colorBlindnessNumber = item.getColorBlindnessSpotNumber();
            // The staff name shows only with bookingViewByStaff "1" and a non-empty name; "1" with
            // an empty name falls to the last branch and shows the spot number.
            if(config.getBookingViewByStaff().equals("1") && !emp_name.isEmpty()) {
                binding.gridMapItemActionButton.setText(emp_name);
            } else if(config.getBookingViewByStaff().equals("0") && config.getAvailabilityColor().equals("3")) {
                // In color-blind mode ("0" with availability color "3"), booked spots show the
                // alternate number in bold and unbooked spots the plain number.
                if(item.getSpotBooked() != 0) {
                    binding.gridMapItemActionButton.setText(colorBlindnessNumber);
                    binding.gridMapItemActionButton.setTextAppearance(binding.getRoot().getContext(), R.style.textStyleBold);
                } else {
                    binding.gridMapItemActionButton.setText(spotNo);
                }
            } else {
                binding.gridMapItemActionButton.setText(spotNo);
            }
        }

        private void loadEmployeeRoleIcon(Context context, String path) {
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.gridMapItemRoleImage);
        }

        /**
         * The image becomes the spot view's background and the rotation is set only when the load
         * succeeds.
         */
        private void loadSpotBackgroundImage(Context context, String imagePath, float angle) {
            Glide.with(context)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.ic_2)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            binding.gridMapItemImage.setBackground(resource);
                            binding.gridMapItemImage.setRotation(angle);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

        // Loads the striped overlay image shown on partially booked spots
        private void loadSpotBackgroundOverlayImage(Context context, String imagePath, float angle) {
            // Works like loadSpotBackgroundImage but targets the overlay view drawn over the spot
            // image.
            Glide.with(context)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.ic_2)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            binding.gridMapItemOverlayBackground.setBackground(resource);
                            binding.gridMapItemOverlayBackground.setRotation(angle);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Only the first item with a matching spot id is changed; with no match nothing changes and no
     * row is rebound. The rebind makes bind show the loader because the claim is now marked in
     * progress.
     */
    public void notifySingleItemForGifLoader(String spotId, String claimedSeatStartTimeFinal, String claimedSeatEndTimeFinal) {
        layoutItemList.stream()
                .filter(layoutItem -> layoutItem.getSpotID().equals(spotId))
                .findFirst()
                .ifPresent(layoutItem -> {
                    layoutItem.setClaimInProgress(true);
                    layoutItem.setBookingStartTime(claimedSeatStartTimeFinal);
                    layoutItem.setBookingEndTime(claimedSeatEndTimeFinal);
                    // indexOf finds the row position of the matched item so only that row is
                    // redrawn.
                    notifyItemChanged(layoutItemList.indexOf(layoutItem));
                });
    }

    /**
     * Copies pending-status data into every item whose spot id matches, rebinding just those rows.
     */
    public void notifyAllItem(PendingStatusLayoutItem layoutItem) {
        for (int i = 0; i < layoutItemList.size(); i++) {
            LayoutItem gridItem = layoutItemList.get(i);
            // Resets the pending-claim flag on every item, not only matching ones, though only
            // matched rows are redrawn here.
            gridItem.setIsClaimPendingRequest("0");
            if (gridItem.getSpotID().equals(layoutItem.getSpotId())) {
                // The loop does not stop at the first match, so items sharing the spot id are all
                // updated and rebound.
                GridMapper.mapToGridLayoutItem(gridItem, layoutItem);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * True as soon as any item is marked in progress, for example one set by
     * notifySingleItemForGifLoader; an empty list gives false.
     */
    public boolean isSpotClaimInProgress() {
        for (LayoutItem item : layoutItemList) {
            if (item.isClaimInProgress()) {
                return true;
            }
        }
        return false;
    }
}
