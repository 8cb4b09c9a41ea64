package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.custom.CustomSwitch.widget.LabeledSwitch;
import ie.lorlevan.ronspot.model.marknotificationmodel.NotificationBookingListItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Objects;

public class NotificationMultipleBookingAdapter
        extends RecyclerView.Adapter<NotificationMultipleBookingAdapter.ViewHolder> {

    private final String TAG = NotificationMultipleBookingAdapter.class.getSimpleName();
    private final Context ctx;
    private final ArrayList<NotificationBookingListItem> notificationBookingListItems;

    public NotificationMultipleBookingAdapter(Context ctx, ArrayList<NotificationBookingListItem> notificationBookingListItems) {
        this.ctx = ctx;
        this.notificationBookingListItems = notificationBookingListItems;
    }

    @Override
    public NotificationMultipleBookingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the item layout without attaching it to the parent
        View listItem = inflater.inflate(R.layout.notification_multiple_booking_item, parent, false);
        // Create a new holder for this listItem
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(NotificationMultipleBookingAdapter.ViewHolder holder, int position) {
        // Get each booking list item
        NotificationBookingListItem notificationBookingListItem = notificationBookingListItems.get(position);

        // If Parking Bay Number exists, add it to the TextView, append string resource to it
        if (TextUtils.isEmpty(notificationBookingListItem.getParkingBayNumber()) == false) {
            String bayNoObj = ctx.getString(R.string.space) + ": " + notificationBookingListItem.getParkingBayNumber();
            holder.spotNameTv.setText(bayNoObj);
        }

        // If bookDate exists, add it to the TextView
        if (TextUtils.isEmpty(notificationBookingListItem.getBookingDate()) == false) {
            String bookDateObj = "(" + DateUtils.dateFormatConversionLongWithYear(ctx, notificationBookingListItem.getBookingDate(), TAG) + ")";
            holder.spotDateTv.setText(bookDateObj);
        }

        // If Released flag is "0", it means that spot has not been released yet. Then, we need to
        // turn on the LabeledSwitch
        if (Objects.equals(notificationBookingListItem.getReleased(), "0")) {
            notificationBookingListItem.setLabelSwitchConfirmation(true);
            holder.spotConfirmationSc.setOn(true);
        }
        // If Released flag is "1", the spot has been released. Then, turn off the
        // LabeledSwitch
        else if(Objects.equals(notificationBookingListItem.getReleased(), "1")) {
            notificationBookingListItem.setLabelSwitchConfirmation(false);
            holder.spotConfirmationSc.setOn(false);
        }

        // If ConfirmationFlag is "0", the user can change the LabeledSwitch
        if (Objects.equals(notificationBookingListItem.getConfirmationFlag(), "0")) {
            holder.spotConfirmationSc.setEnabled(true);
        }
        // If ConfirmationFlag is "1", the LabeledSwitch state can't be changed
        else if (Objects.equals(notificationBookingListItem.getConfirmationFlag(), "1")) {
            holder.spotConfirmationSc.setEnabled(false);
        }

        // Process LabeledSwitch status
        holder.spotConfirmationSc.setOnToggledListener((toggleableView, isOn) -> {
            // Store the switch state on the item
            notificationBookingListItem.setLabelSwitchConfirmation(isOn);
        });
    }

    @Override
    public int getItemCount() {
        return notificationBookingListItems.size();
    }

    public ArrayList<NotificationBookingListItem> getNotificationBookingListItems() {
        return notificationBookingListItems;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView spotNameTv, spotDateTv;
        LabeledSwitch spotConfirmationSc;

        public ViewHolder(View itemView) {
            super(itemView);
            spotNameTv = itemView.findViewById(R.id.spot_name_tv);
            spotDateTv = itemView.findViewById(R.id.spot_date_tv);
            spotConfirmationSc = itemView.findViewById(R.id.spot_confirmation_sc);
        }
    }
}
