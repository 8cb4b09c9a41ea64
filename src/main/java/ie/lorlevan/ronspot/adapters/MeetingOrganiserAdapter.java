/*
 * Shows meeting-room bookings as table rows, each with a title, an organiser and a start and end
 * time. The last row gets bottom-corner cell backgrounds. Because getItemViewType returns the
 * position, each position has its own view type, and RecyclerView reuses a holder only at the
 * position it was created for. That keeps the last-row backgrounds from carrying over to other
 * rows.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused", "RedundantSuppression"})
public class MeetingOrganiserAdapter extends RecyclerView.Adapter<MeetingOrganiserAdapter.ViewHolder> {

    // Holds the caller's list itself; getItemCount and the last-row check in onBindViewHolder read
    // its size each time.
    private final List<MeetingRoomBookingListItem> meetingOrganiserItems;
    private final Context context;

    public MeetingOrganiserAdapter(Context ctx, List<MeetingRoomBookingListItem> meetingOrganiserItems) {
        this.context = ctx;
        this.meetingOrganiserItems = meetingOrganiserItems;
    }

    // Create a new inner class by extending the Recyclerview.Viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView meetingNameTv;
        TextView meetingOrganiserNameTv;
        TextView meetingOrganiseStartTimeTv;
        TextView meetingOrganiseEndTimeTv;
        LinearLayout linearlayoutTimeTv;
        LinearLayout linearlayoutTitlenUserTv;

        /**
         * Looks up the six views by ID once per holder, so binding only sets their text and
         * backgrounds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.linearlayoutTimeTv = itemView.findViewById(R.id.linearlayout_time_tv);
            this.linearlayoutTitlenUserTv = itemView.findViewById(R.id.linearlayout_title_n_user_tv);
            this.meetingOrganiseStartTimeTv = itemView.findViewById(R.id.meeting_organise_start_time_tv);
            this.meetingOrganiseEndTimeTv = itemView.findViewById(R.id.meeting_organise_end_time_tv);
            this.meetingOrganiserNameTv = itemView.findViewById(R.id.meeting_organiser_name_tv);
            this.meetingNameTv = itemView.findViewById(R.id.meeting_name_tv);
        }
    }

    @NonNull
    @Override
    public MeetingOrganiserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_organiser_item_layout, parent, false);
        return new MeetingOrganiserAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MeetingOrganiserAdapter.ViewHolder holder, int position) {

        final MeetingRoomBookingListItem meetingOrganiserItem = meetingOrganiserItems.get(position);
        // Empty titles or organiser names skip setText, so the view keeps the text it already had.
        if (!TextUtils.isEmpty(meetingOrganiserItem.getTitle()))
            holder.meetingNameTv.setText(meetingOrganiserItem.getTitle());

        if (!TextUtils.isEmpty(meetingOrganiserItem.getOrganiserName()))
            holder.meetingOrganiserNameTv.setText(meetingOrganiserItem.getOrganiserName());

        // Times are written only as a pair; if either one is empty, both views keep their existing
        // text.
        if (!TextUtils.isEmpty(meetingOrganiserItem.getStartTime()) && !TextUtils.isEmpty(meetingOrganiserItem.getEndTime())) {
            holder.meetingOrganiseStartTimeTv.setText(meetingOrganiserItem.getStartTime());
            holder.meetingOrganiseEndTimeTv.setText(meetingOrganiserItem.getEndTime());
        }
        // Only the final row gets the bottom-left and bottom-right cell backgrounds; for example,
        // with 4 items that is position 3.
        if(position == meetingOrganiserItems.size()-1){
            holder.linearlayoutTimeTv.setBackground(ContextCompat.getDrawable(context,R.drawable.table_content_cell_bg_left_bottom));
            holder.linearlayoutTitlenUserTv.setBackground(ContextCompat.getDrawable(context,R.drawable.table_content_cell_bg_right_bottom));

        }
    }

    @Override
    public int getItemCount() {
        return meetingOrganiserItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position a distinct view type, so holders are never shared between
        // positions.
        return position;
    }
}
