/*
 * Shows a vertical list of search results in which each row holds its own nested list of month
 * entries. The RecyclerView creates one holder per row from search_desk_layout. Binding then gives
 * that holder's inner list a fresh LinearLayoutManager and a SearchUserInfoAdapter over a copy of
 * the row's month list, or hides the inner list when that list is empty. The adapter can also act
 * as an item touch listener that reports row taps to an OnItemClickListener.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.searchdeskuser.MonthListItem;
import ie.lorlevan.ronspot.model.searchdeskuser.SearchBookingsItem;

import java.util.ArrayList;
import java.util.List;

public class SearchDeskUserAdapter extends RecyclerView.Adapter<SearchDeskUserAdapter.MyHolder> implements RecyclerView.OnItemTouchListener {

    /**
     * Backing rows, held by reference; getItemCount and binding read this list directly, so later
     * changes appear only after the adapter is notified.
     */
    private final List<SearchBookingsItem> searchBookingsItems;
    private OnItemClickListener mListener;
    private final Context context;
    private GestureDetector mGestureDetector;

    // Define the constructor
    public SearchDeskUserAdapter(Context context, List<SearchBookingsItem> searchBookingsItems) {
        // Set the data source
        this.context = context;
        this.searchBookingsItems = searchBookingsItems;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // Finds the row view under the touch point; this is null when the touch lands between rows
        // or outside them.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Short-circuit order means the gesture detector is consulted only once a row and a
        // listener both exist; the reported position is that row's adapter position.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(motionEvent)) {
            mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false never claims the event, so scrolling and the rows' own touch handling
        // still receive it.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView monthListRecycleView;

        MyHolder(View itemView) {
            super(itemView);

            monthListRecycleView = itemView.findViewById(R.id.deskUserInfoRecycle);
        }
    }

    // Inflate the layout when viewholder created
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate Layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.search_desk_layout, parent, false);
        return new MyHolder(view);
    }

    // Populate data into the item through holder
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // An empty month list hides the inner list with GONE so it takes no space; otherwise
        // visibility is restored in case an earlier bind of this holder hid it.
        if (searchBookingsItems.get(position).getMonthList().size() != 0) {
            holder.monthListRecycleView.setVisibility(View.VISIBLE);
            // Copied into a new ArrayList because SearchUserInfoAdapter takes an ArrayList rather
            // than any List.
            ArrayList<MonthListItem> monthListItem = new ArrayList<>(searchBookingsItems.get(position).getMonthList());
            // A new layout manager and a new adapter are attached on every bind, replacing
            // whatever the inner list showed before.
            holder.monthListRecycleView.setLayoutManager(new LinearLayoutManager(context));
            SearchUserInfoAdapter adapter = new SearchUserInfoAdapter(context, monthListItem);
            holder.monthListRecycleView.setAdapter(adapter);
        } else {
            holder.monthListRecycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return searchBookingsItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

}
