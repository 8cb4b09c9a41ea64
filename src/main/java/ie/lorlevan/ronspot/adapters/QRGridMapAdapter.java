/*
 * Shows a grid of layout cells in a RecyclerView, one LayoutItem per cell, and turns taps and long
 * presses into callbacks on an OnItemClickListener. onCreateViewHolder builds a GridMapViewHolder
 * that shares the adapter's GridMapAdapterConfig. onBindViewHolder first lets bind() style the
 * cell from the item and config, then attaches click handlers that capture the same item. The
 * static isEmpRoleToggleChecked is read both by bind() when drawing and by the long-press handler
 * when pressed, so it should be set before rows are bound. Images arrive later through Glide
 * requests tied to the holder's Context.
 */
package ie.lorlevan.ronspot.adapters;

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
import ie.lorlevan.ronspot.databinding.ItemQrGridMapViewBinding;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.gridmodel.LayoutItem;

import java.util.List;
import java.util.stream.Collectors;

public class QRGridMapAdapter extends RecyclerView.Adapter<QRGridMapAdapter.GridMapViewHolder> {

    /**
     * Keeps the caller's list reference as given, and adapter positions index straight into it, so
     * the list must match what the RecyclerView was last told about.
     */
    private final List<LayoutItem> layoutItemList;
    /**
     * Static, so one value serves every adapter and holder at once. Cells already bound keep their
     * look until rebound, while the long-press handler reads the value at the moment of the press.
     */
    public static boolean isEmpRoleToggleChecked;
    private final OnItemClickListener listener;
    private final GridMapAdapterConfig config;

    public QRGridMapAdapter(List<LayoutItem> layoutItemList, GridMapAdapterConfig config, QRGridMapAdapter.OnItemClickListener listener) {
        this.layoutItemList = layoutItemList;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public QRGridMapAdapter.GridMapViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToParent leaves attaching the row to the RecyclerView.
        ItemQrGridMapViewBinding itemQrGridMapViewBinding = ItemQrGridMapViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The parent's Context goes to the holder for resource lookups and for scoping Glide
        // requests.
        return new QRGridMapAdapter.GridMapViewHolder(viewGroup.getContext(), itemQrGridMapViewBinding, config);
    }


    @Override
    public void onBindViewHolder(@NonNull final GridMapViewHolder myViewHolder, int i) {
        myViewHolder.bind(layoutItemList.get(i));
        // The item is captured once at bind time for both handlers, but the position sent to the
        // listener is read again when each event fires.
        final LayoutItem layoutItem = layoutItemList.get(myViewHolder.getAdapterPosition());

        // With the role toggle on, only items with role icons report them; otherwise only items
        // with meeting-room bookings report those. Returning true marks the long press as
        // consumed, including when nothing was reported.
        myViewHolder.binding.gridMapItemActionButton.setOnLongClickListener(view -> {
            if (isEmpRoleToggleChecked) {
                if (layoutItem.getEmployeeRoleIconList() != null && !layoutItem.getEmployeeRoleIconList().isEmpty()) {
                    // peek sets the view type on the item's own RoleImagesItem objects, so the
                    // LayoutItem's list is changed too; collect only builds a new list holding the
                    // same objects.
                    List<RoleImagesItem> roleImageItems = layoutItem.getEmployeeRoleIconList().stream()
                            .peek(employeeRoleItem -> employeeRoleItem.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_2)).collect(Collectors.toList());
                    listener.onEmployeeRoleBottom(myViewHolder.getAdapterPosition(), roleImageItems);
                }
            } else {
                if (layoutItem.getMeetingRoomBookingList() != null && !layoutItem.getMeetingRoomBookingList().isEmpty()) {
                    listener.onMeetingRoomBookedBottom(myViewHolder.getAdapterPosition(), layoutItem);
                }
            }
            return true;
        });

        myViewHolder.binding.gridMapItemActionButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Dispatch on claim flag: 1 claims; 2 releases, except hourly items (hourlySpot 1)
                // release only when showRelease is 1, so flag 2, hourly 1, showRelease 0 does
                // nothing; 3 acts only for all-day items; other values are ignored.
                switch (layoutItem.getClaimFlag()) {
                    case 1:
                        listener.onClickClaim(myViewHolder.getAdapterPosition(), layoutItem);
                        break;
                    case 2:
                        if (layoutItem.getHourlySpot() == 1) {
                            if (layoutItem.getShowRelease() == 1) {
                                listener.onClickRelease(myViewHolder.getAdapterPosition(), layoutItem);
                            }
                        } else
                            listener.onClickRelease(myViewHolder.getAdapterPosition(), layoutItem);
                        break;
                    case 3:
                        if (layoutItem.getIsAllDaySpot() == 1) {
                            // displayQueue is checked before joinedQueue, so when both are "1" the
                            // tap claims and never releases.
                            if (config.getDisplayQueue().equals("1")) {
                                listener.onClickClaim(myViewHolder.getAdapterPosition(), layoutItem);
                            } else if (config.getJoinedQueue().equals("1")) {
                                listener.onClickRelease(myViewHolder.getAdapterPosition(), layoutItem);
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
    public int getItemCount() {
        return layoutItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only recycled for the position
        // it was built for, so bind() never has to undo styling left by another position.
        return position;
    }


    /**
     * Holds one cell's binding plus the Context and config needed to style it and to start its
     * image loads.
     */
    public static class GridMapViewHolder extends RecyclerView.ViewHolder {
        ItemQrGridMapViewBinding binding;
        Context context;
        GridMapAdapterConfig config;


        public GridMapViewHolder(Context context, ItemQrGridMapViewBinding itemQrGridMapViewBinding, GridMapAdapterConfig config) {
            super(itemQrGridMapViewBinding.getRoot());
            this.context = context;
            this.binding = itemQrGridMapViewBinding;
            this.config = config;
        }

        /**
         * Resets the cell to text mode: hides the icon view, shows the button with the configured
         * font size and a transparent rounded background, then picks its text.
         */
        private void setSpotNameOnButton(LayoutItem layoutItem) {

            binding.gridMapItemtimerIcon.setVisibility(View.GONE);

            binding.gridMapItemActionButton.setVisibility(View.VISIBLE);
            binding.gridMapItemActionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getSpotNameFontSize());
            binding.gridMapItemActionButton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_round_transparent));
            String fullName = layoutItem.getFullName();
            String spotNumber = layoutItem.getSpotNumber();
            String colorBlindnessSpotNumber = layoutItem.getColorBlindnessSpotNumber();
            // Staff view "1" with a non-empty full name shows the name. With staff view "1" and an
            // empty name, the "0" test below fails, so the final branch shows the spot number.
            if (config.getBookingViewByStaff().equals("1") && !fullName.isEmpty()) {
                binding.gridMapItemActionButton.setText(fullName);
            } else if (config.getBookingViewByStaff().equals("0") && config.getAvailabilityColor().equals("3")) {
                // In staff view "0" with availability color "3", any nonzero booked value swaps in
                // the colour-blindness number in bold; zero keeps the plain spot number.
                if (layoutItem.getSpotBooked() != 0) {
                    binding.gridMapItemActionButton.setText(colorBlindnessSpotNumber);
                    binding.gridMapItemActionButton.setTextAppearance(context, R.style.textStyleBold);
                } else {
                    binding.gridMapItemActionButton.setText(spotNumber);
                }
            } else {
                binding.gridMapItemActionButton.setText(spotNumber);
            }
        }

        public void bind(LayoutItem layoutItem) {

            // A view flag other than 1 takes the blank-cell branch at the end.
            if (layoutItem.getViewFlag() == 1) { //VisibleFlag
                String spotID = layoutItem.getSpotID();

                // The "-2" id turns the cell into a bare hourglass: container background removed,
                // overlay and button hidden.
                if (spotID.equals("-2")) {
                    binding.gridMapItemContainer.setBackground(null);
                    binding.gridMapItemOverlayBackground.setVisibility(View.GONE);
                    binding.gridMapItemActionButton.setVisibility(View.GONE);

                    binding.gridMapItemtimerIcon.setVisibility(View.VISIBLE);
                    binding.gridMapItemtimerIcon.setBackgroundResource(R.drawable.ic_hourglass);

                } else {

                    String gridViewFacingImageBG = layoutItem.getGridViewFacingImageBG();
                    if (!gridViewFacingImageBG.isEmpty()) {
                        // An empty angle means no rotation; any other text must parse as a float
                        // or parseFloat throws NumberFormatException.
                        Float rotationAngle = layoutItem.getAngle().isEmpty() ? 0f : Float.parseFloat(layoutItem.getAngle());
                        loadSpotBackgroundImage(gridViewFacingImageBG, rotationAngle);
                    }

                    if (!layoutItem.getSpotNumber().isEmpty()) {
                        // With the toggle on and a role icon present, the button stays visible to
                        // take taps but loses its background, and the icon view shows the role
                        // image raised by elevation 7. The button text is not set on this path.
                        if (isEmpRoleToggleChecked) {
                            if (!layoutItem.getRoleIconImage().isEmpty()) {
                                binding.gridMapItemActionButton.setVisibility(View.VISIBLE);
                                binding.gridMapItemActionButton.setBackground(null);
                                binding.gridMapItemtimerIcon.setVisibility(View.VISIBLE);
                                binding.gridMapItemtimerIcon.setElevation(7);
                                loadEmployeeRoleIcon(layoutItem.getRoleIconImage());

                            } else {
                                setSpotNameOnButton(layoutItem);
                            }

                        } else {
                            setSpotNameOnButton(layoutItem);
                        }
                    } else {
                        binding.gridMapItemActionButton.setVisibility(View.GONE);
                    }

                    // Flag 0 draws only a 6-pixel border in the border colour; any other value
                    // fills the cell with the background colour and strokes it in that colour too.
                    // Color.parseColor throws IllegalArgumentException on text it cannot read.
                    if (layoutItem.getBorderAndBackgroundFlag() == 0) {
                        if (!layoutItem.getBorderColor().isEmpty()) {
                            int strokeColor = Color.parseColor(layoutItem.getBorderColor());

                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setStroke(6, strokeColor);

                            binding.gridMapItemContainer.setBackground(shape);
                        }
                    } else {
                        if (!layoutItem.getBackgroundColor().isEmpty()) {
                            // The fill keeps the colour but sets alpha to 150 of 255, so "#FF0000"
                            // becomes 0x96FF0000 while the stroke stays opaque.
                            int backgroundColorWithAlpha = ColorUtils.setAlphaComponent(Color.parseColor(layoutItem.getBackgroundColor()), 150);
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setStroke(6, Color.parseColor(layoutItem.getBackgroundColor()));
                            shape.setColor(backgroundColorWithAlpha);
                            binding.gridMapItemContainer.setBackground(shape);
                        }
                    }

                    // Partly booked cells with a stripe image also get a card background: white in
                    // border mode, or a fully opaque fill in background mode. The stripe overlay
                    // then loads at the same angle as the main image.
                    if (layoutItem.getIsPartiallyBooked() == 1 && !layoutItem.getStripeHourlyImage().isEmpty()) {

                        if (layoutItem.getBorderAndBackgroundFlag() == 0) {
                            if (!layoutItem.getBorderColor().isEmpty()) {
                                binding.gridMapItemCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            }
                        } else {
                            if (!layoutItem.getBackgroundColor().isEmpty()) {
                                GradientDrawable shape = new GradientDrawable();
                                shape.setShape(GradientDrawable.RECTANGLE);
                                shape.setStroke(6, Color.parseColor(layoutItem.getBackgroundColor()));
                                shape.setColor(Color.parseColor(layoutItem.getBackgroundColor()));
                                binding.gridMapItemCardView.setBackground(shape);
                            }
                        }
                        float rotationAngle = !layoutItem.getAngle().isEmpty() ? Float.parseFloat(layoutItem.getAngle()) : 0f;
                        loadSpotBackgroundOverlayImage(layoutItem.getStripeHourlyImage(), rotationAngle);
                    }
                }
            } else {
                // Cells whose view flag is not 1 get a fully transparent stroke in place of any
                // earlier background, and their icon, overlay and button are cleared.
                int strokeColor = Color.parseColor("#00000000");
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setStroke(6, strokeColor);
                binding.gridMapItemContainer.setBackground(shape);
                binding.gridMapItemtimerIcon.setVisibility(View.GONE);
                binding.gridMapItemOverlayBackground.setBackground(null);
                binding.gridMapItemActionButton.setVisibility(View.GONE);
            }
        }

        private void loadEmployeeRoleIcon(String imageUrl) {
            // Loads straight into the icon view, replacing the hourglass or any earlier role
            // image.
            Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.gridMapItemtimerIcon);
        }

        private void loadSpotBackgroundImage(String imageUrl, float rotationAngle) {
            // A CustomTarget lets the loaded drawable become the view background and lets the
            // rotation be applied only once the image has arrived.
            Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.ic_2).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.gridMapItemImage.setBackground(resource);
                    binding.gridMapItemImage.setRotation(rotationAngle);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        private void loadSpotBackgroundOverlayImage(String imageUrl, float rotationAngle) {
            // Same load path as the main image, but it targets the overlay view drawn on top of
            // it.
            Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.ic_2).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.gridMapItemOverlayBackground.setBackground(resource);
                    binding.gridMapItemOverlayBackground.setRotation(rotationAngle);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Positions passed here come from getAdapterPosition at the moment of the tap or long press,
     * not from the position at bind time.
     */
    public interface OnItemClickListener {
        void onClickClaim(int position, LayoutItem layoutItemModel);

        void onClickRelease(int position, LayoutItem layoutItem);

        void onMeetingRoomBookedBottom(int position, LayoutItem layoutItem);

        void onEmployeeRoleBottom(int position, List<RoleImagesItem> roleImagesItems);
    }
}
