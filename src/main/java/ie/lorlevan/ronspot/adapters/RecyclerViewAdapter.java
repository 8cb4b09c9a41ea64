/*
 * Binds a list of LayoutItem entries into a grid of desk cells. A cell with view flag 1 is a spot:
 * spot ID "-2" shows an hourglass, and any other spot gets a rotated background image from Glide,
 * a label, a border or tinted fill, and a click that calls the listener to claim or release it.
 * Any other view flag is drawn as an empty transparent cell. deskDisplayFlag decides whether the
 * label button or the whole cell frame takes the click. setDisplayFlag changes that choice and
 * rebinds every visible cell.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.deskmodel.LayoutItem;

import java.util.List;

/**
 * <p>
 * An adapter for RecyclerView that shows the desk grid items with their background image, colours and claim/release actions.
 */

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size, so a caller that changes this
     * list must notify the adapter.
     */
    List<LayoutItem> layoutItemArrayList;
    Context context;
    /**
     * 0 sends clicks to the whole cell frame (mainGridView); any other value sends them to the
     * label button.
     */
    int deskDisplayFlag = 1;
    /**
     * Compared case-insensitively with "1"; on a match the label shows the booker's full name
     * instead of the spot number.
     */
    String BookingsViewableByStaff = "";
    private final onItemClickListnere OnItemListener;

    public RecyclerViewAdapter(Context context, List<LayoutItem> layoutItems, onItemClickListnere onItemListener, int displayflag, String bookingsViewableByStaff) {
        this.layoutItemArrayList = layoutItems;
        this.context = context;
        this.OnItemListener = onItemListener;
        this.deskDisplayFlag = displayflag;
        this.BookingsViewableByStaff = bookingsViewableByStaff;
    }

    /**
     * notifyDataSetChanged rebinds every cell, so each click listener moves between the label and
     * the frame to match the new flag.
     */
    public void setDisplayFlag(int deskDisplayFlag) {
        this.deskDisplayFlag = deskDisplayFlag;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.recycler_view_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vHolder, final int position) {


        // Only view flag 1 is a real spot; all other values fall to the empty-cell branch at the
        // end.
        if (layoutItemArrayList.get(position).getViewFlag() == 1) {

            if (layoutItemArrayList.get(position).getSpotID().equalsIgnoreCase("-2")) {
                vHolder.imgTimerLoad.setVisibility(View.VISIBLE);
                vHolder.imgTimerLoad.setBackgroundResource(R.drawable.ic_hourglass);
                vHolder.tooltipview.setVisibility(View.GONE);
            } else {
                vHolder.imgTimerLoad.setVisibility(View.GONE);
                // The Glide target from this holder's previous bind is kept as a tag under the
                // ivBackground key; clearing it cancels that load, so a late image for a recycled
                // item cannot land on this cell.
                Object pendingTarget = vHolder.linearLayout.getTag(R.id.ivBackground);
                if (pendingTarget instanceof CustomTarget) {
                    Glide.with(context).clear((CustomTarget<?>) pendingTarget);
                }
                // Reset the tag, background and rotation first, so an item with no image URL does
                // not keep the previous item's picture or angle.
                vHolder.linearLayout.setTag(R.id.ivBackground, null);
                vHolder.linearLayout.setBackground(null);
                vHolder.linearLayout.setRotation(0f);
                if (!layoutItemArrayList.get(position).getGridViewFacingImageBG().isEmpty()) {

                    // Loading into a CustomTarget lets the image become the LinearLayout's
                    // background instead of an ImageView source; ic_2 is shown while it loads.
                    CustomTarget<Drawable> bgTarget = Glide.with(context).load(layoutItemArrayList.get(position).getGridViewFacingImageBG()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.ic_2)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    vHolder.linearLayout.setBackground(resource);
                                    // The angle is parsed as float degrees only once the image
                                    // arrives, so a non-numeric angle throws NumberFormatException
                                    // inside this callback.
                                    vHolder.linearLayout.setRotation(Float.parseFloat(layoutItemArrayList.get(position).getAngle()));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                    // Store the target so the next bind of this holder can clear it.
                    vHolder.linearLayout.setTag(R.id.ivBackground, bgTarget);
                }
                // An empty spot number hides the label even when a full name is set.
                if (layoutItemArrayList.get(position).getSpotNumber().isEmpty()) {
                    vHolder.tooltipview.setVisibility(View.GONE);
                } else {
                    vHolder.tooltipview.setVisibility(View.VISIBLE);

                    if (BookingsViewableByStaff.equalsIgnoreCase("1") && !layoutItemArrayList.get(position).getFullName().isEmpty()) {
                        vHolder.tooltipview.setText(layoutItemArrayList.get(position).getFullName());

                        // Trimmed length over 11 gives 8sp, 9 to 11 gives 9sp, and shorter text
                        // leaves the size unchanged; for example a 10-character name gets 9sp.
                        if (layoutItemArrayList.get(position).getFullName().trim().length() > 11) {
                            vHolder.tooltipview.setTextSize(8f);
                        } else if (layoutItemArrayList.get(position).getFullName().trim().length() > 8) {
                            vHolder.tooltipview.setTextSize(9f);
                        }
                    } else {
                        vHolder.tooltipview.setText(layoutItemArrayList.get(position).getSpotNumber());

                        if (layoutItemArrayList.get(position).getSpotNumber().trim().length() > 11) {
                            vHolder.tooltipview.setTextSize(8f);
                        } else if (layoutItemArrayList.get(position).getSpotNumber().trim().length() > 8) {
                            vHolder.tooltipview.setTextSize(9f);
                        }
                    }
                }

                // Flag 0 draws only a 6px stroke in the border colour. Otherwise the fill uses the
                // background colour with alpha 150 of 255, so "#FF0000" fills with 0x96FF0000
                // inside a fully opaque stroke. Color.parseColor throws IllegalArgumentException
                // for text that is not a valid colour.
                if (layoutItemArrayList.get(position).getBorderAndBackgroundFlag() == 0) {
                    if (!layoutItemArrayList.get(position).getBorderColor().isEmpty()) {

                        int borderColor = Color.parseColor(layoutItemArrayList.get(position).getBorderColor());
                        GradientDrawable gd = new GradientDrawable();
                        gd.setShape(GradientDrawable.RECTANGLE);
                        gd.setStroke(6, borderColor);
                        vHolder.mainGridView.setBackground(gd);
                    }

                } else {
                    if (!layoutItemArrayList.get(position).getBackgroundColor().isEmpty()) {
                        int setAlphaBackground = ColorUtils.setAlphaComponent(Color.parseColor(layoutItemArrayList.get(position).getBackgroundColor()), 150);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setShape(GradientDrawable.RECTANGLE);
                        gd.setStroke(6, Color.parseColor(layoutItemArrayList.get(position).getBackgroundColor()));
                        gd.setColor(setAlphaBackground);
                        vHolder.mainGridView.setBackground(gd);
                    }
                }

                // Claim flag 1 claims and 2 releases. 0 installs a do-nothing listener, which
                // replaces any claim or release listener left on this recycled view. Any other
                // value tints the frame and sets no listener. On each bind only one of the label
                // or the frame gets a listener.
                if (layoutItemArrayList.get(position).getClaimFlag() == 1) {
                    if (deskDisplayFlag != 0)
                        vHolder.tooltipview.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                // Uses the position captured at bind time and reads the list at
                                // that index when tapped.
                                OnItemListener.onClickClaim(layoutItemArrayList.get(position).getSpotID(), layoutItemArrayList.get(position).getSpotNumber(), position);
                            }
                        });
                    else
                        vHolder.mainGridView.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                OnItemListener.onClickClaim(layoutItemArrayList.get(position).getSpotID(), layoutItemArrayList.get(position).getSpotNumber(), position);
                            }
                        });
                } else if (layoutItemArrayList.get(position).getClaimFlag() == 2) {
                    if (deskDisplayFlag != 0)
                        vHolder.tooltipview.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                OnItemListener.onClickRelease(layoutItemArrayList.get(position).getSpotID(), layoutItemArrayList.get(position).getSpotNumber(), position);
                            }
                        });
                    else
                        vHolder.mainGridView.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                OnItemListener.onClickRelease(layoutItemArrayList.get(position).getSpotID(), layoutItemArrayList.get(position).getSpotNumber(), position);
                            }
                        });
                } else if (layoutItemArrayList.get(position).getClaimFlag() == 0) {
                    if (deskDisplayFlag != 0)
                        vHolder.tooltipview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing to do when click at Grid Item
                            }
                        });
                    else
                        vHolder.mainGridView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing to do when click at Grid Item
                            }
                        });
                } else {
                    // setBackgroundColor replaces the gradient drawable set just above with a
                    // plain colour, the border colour at alpha 150.
                    int setAlphaBackground = ColorUtils.setAlphaComponent(Color.parseColor(layoutItemArrayList.get(position).getBorderColor()), 150);
                    vHolder.mainGridView.setBackgroundColor(setAlphaBackground);
                }
            }
        } else {
            // Fully transparent stroke, so empty cells keep the grid spacing but draw nothing.
            int bColor = Color.parseColor("#00000000");

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setStroke(6, bColor);
            vHolder.mainGridView.setBackground(gd);

            vHolder.imgTimerLoad.setVisibility(View.GONE);
            vHolder.linearLayout.setBackground(null);
            vHolder.tooltipview.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the host; receives the spot ID, the spot number as the name, and the adapter
     * position.
     */
    public interface onItemClickListnere {
        public void onClickClaim(String SpotID, String SpotName, int position);

        public void onClickRelease(String SpotID, String SpotName, int position);
    }

    @Override
    public int getItemCount() {
        return layoutItemArrayList.size();
    }

    /**
     * Keeps the defaults: a single view type (0) and no stable IDs (NO_ID).
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Caches the views of recycler_view_items. The ivBackground id names the LinearLayout and is
     * also the tag key for its pending Glide target.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        AppCompatButton tooltipview;
        LinearLayout linearLayout;
        FrameLayout mainGridView;
        ImageView imgTimerLoad;

        public ViewHolder(View itemView) {
            super(itemView);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ivBackground);
            mainGridView = (FrameLayout) itemView.findViewById(R.id.mainGridView);
            imgTimerLoad = (ImageView) itemView.findViewById(R.id.imgTimerLoad);

            tooltipview = (AppCompatButton) itemView.findViewById(R.id.tooltipview);
        }

    }
}
