/*
 * Renders one booking per row for a single result's month list. Each row shows a heading with the
 * booking date and an optional time range, a body with the bay and zone, an icon, and a coloured
 * side stripe. Rows are inflated from search_desk_info_layout and filled in onBindViewHolder from
 * the ArrayList given at construction. Like its parent list adapter, it can also act as an item
 * touch listener that reports row taps to an OnItemClickListener.
 */
package ie.lorlevan.ronspot.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.searchdeskuser.MonthListItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.ArrayList;

public class SearchUserInfoAdapter extends RecyclerView.Adapter<SearchUserInfoAdapter.MyHolder> implements RecyclerView.OnItemTouchListener {

    /**
     * Simple class name, passed to DateUtils with each date conversion.
     */
    private final String TAG = SearchUserInfoAdapter.class.getSimpleName();
    private final ArrayList<MonthListItem> monthListItemArrayList;
    private GestureDetector mGestureDetector;
    private OnItemClickListener mListener;
    private final Context context;

    public SearchUserInfoAdapter(Context context, ArrayList<MonthListItem> monthListItemArrayList) {
        this.context = context;
        this.monthListItemArrayList = monthListItemArrayList;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The gesture detector is consulted only after both a row under the touch and a listener
        // are found; the reported position is that row's adapter position.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(motionEvent)) {
            mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false leaves the event to scrolling and to the child views.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView nSearchHeading, nSearchBody;
        View sideView;
        ImageView nSearchImage;

        MyHolder(View itemView) {
            super(itemView);

            nSearchHeading = itemView.findViewById(R.id.search_booking_heading);
            nSearchBody = itemView.findViewById(R.id.search_booking_body);
            sideView = itemView.findViewById(R.id.search_booking_sideView);
            nSearchImage = itemView.findViewById(R.id.search_booking_icon);

        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.search_desk_info_layout, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull SearchUserInfoAdapter.MyHolder holder, int position) {

        MonthListItem monthListItem = monthListItemArrayList.get(position);

        // Each field is set only when present; an empty booking date, bay number or image URL
        // leaves that view as it already was.
        if (!TextUtils.isEmpty(monthListItem.getBookingDate())) {
            if (!TextUtils.isEmpty(monthListItem.getStartTime()) && !TextUtils.isEmpty(monthListItem.getEndTime())) {
                // Example: start 09:00 and end 17:30 give "(09:00 - 17:30)", which is added after
                // the formatted date with a space. If either time is empty, only the date is
                // shown.
                String start_end_time = "(" + monthListItem.getStartTime() + " - " + monthListItem.getEndTime() + ")";
                String date = DateUtils.dateFormatConversionLongWithYear(context, monthListItem.getBookingDate(), TAG) + " " + start_end_time;
                holder.nSearchHeading.setText(date);
            } else {
                holder.nSearchHeading.setText(DateUtils.dateFormatConversionLongWithYear(context, monthListItem.getBookingDate(), TAG));
            }
        }
        if (!TextUtils.isEmpty(monthListItem.getParkingBayNumber())) {
            // The zone name is added in brackets without a check of its own, so bay "B12" in zone
            // "North" reads "B12 (North)".
            holder.nSearchBody.setText(monthListItem.getParkingBayNumber() + " (" + monthListItem.getZoneName() + ")");
        }
        if (!TextUtils.isEmpty(monthListItem.getDeskImg())) {
            // Glide loads the desk image with automatic disk caching, falls back to the square
            // logo on failure, and skips the fade-in animation.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
            requestBuilder = requestBuilder.load(monthListItem.getDeskImg())
                    .diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC).error(R.drawable.ic_ronspot_logo_square).dontAnimate();
            requestBuilder.into(holder.nSearchImage);
        }

        // The stripe colours alternate: positions 0, 2 and 4 get light grey and 1, 3 and 5 get
        // dark grey, so neighbouring bookings stand apart.
        if (position % 2 == 0) {
            // Even position
            holder.sideView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        } else {
            // Odd position
            holder.sideView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
        }

    }

    @Override
    public int getItemCount() {
        return monthListItemArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

}
