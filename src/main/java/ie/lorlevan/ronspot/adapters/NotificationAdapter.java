/*
 * Shows notifications in a RecyclerView, filling each row's title, body, time, color strip, icon
 * and bell background from a NotificationListItem. A tap on a row passes the item's id to the
 * OnItemClickListener supplied at construction. Each position is given its own view type, so
 * RecyclerView inflates a separate holder per position instead of sharing holders between rows.
 * Icons load through Glide using the context given to the constructor.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.NotificationListItemBinding;
import ie.lorlevan.ronspot.model.notificationmodel.NotificationListItem;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "RedundantSuppression", "unused"})
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyHolder> {

    private final String TAG = "NotificationAdapter";
    private final List<NotificationListItem> notificationListItems;
    private final NotificationAdapter.OnItemClickListener mListener;
    private final Context context;

    public NotificationAdapter(Context mContext, List<NotificationListItem> notificationListItems, NotificationAdapter.OnItemClickListener mListener) {
        this.context = mContext;
        this.notificationListItems = notificationListItems;
        this.mListener = mListener;
    }

    @Override
    public NotificationAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationListItemBinding notificationListItemBinding = NotificationListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(notificationListItemBinding);
    }

    // Receives the id of the tapped notification, not its position.
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    @SuppressWarnings("RedundantSuppression")
    static class MyHolder extends RecyclerView.ViewHolder {
        // init the item view's
        public TextView txtTitle;
        public TextView txtinformation;
        public TextView txtDateTime;
        public LinearLayout imgBell;
        public ConstraintLayout mainLinearLayout;
        public View colorView;
        public AppCompatImageView notificationIcon;


        /**
         * Keeps direct references to the binding's views so onBindViewHolder can set them without
         * repeated lookups.
         */
        MyHolder(NotificationListItemBinding notificationListItemBinding) {
            super(notificationListItemBinding.getRoot());
            // get the widgets reference from XML layout
            txtTitle = notificationListItemBinding.txtTitle;
            imgBell = notificationListItemBinding.bellUnread;
            txtinformation = notificationListItemBinding.txtinformation;
            txtDateTime = notificationListItemBinding.txtDateTime;
            mainLinearLayout = notificationListItemBinding.recommendItemContentLinear;
            colorView = notificationListItemBinding.view3;
            notificationIcon = notificationListItemBinding.notiIcon;

        }
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.MyHolder holder, int position) {

        // Indexes the list with the holder's current adapter position rather than the position
        // argument.
        final NotificationListItem notificationListItem = notificationListItems.get(holder.getAdapterPosition());

        // Null or empty fields are skipped, leaving whatever text the view already holds.
        if (!TextUtils.isEmpty(notificationListItem.getTitle())) {
            holder.txtTitle.setText(notificationListItem.getTitle());
        }
        if (!TextUtils.isEmpty(notificationListItem.getContent())) {
            holder.txtinformation.setText(notificationListItem.getContent());
        }

        if (!TextUtils.isEmpty(notificationListItem.getNotificationTime()))
            holder.txtDateTime.setText(notificationListItem.getNotificationTime());

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
        // otherwise; the catch logs it and leaves the strip's current background.
        if (!TextUtils.isEmpty(notificationListItem.getColor())) {
            try {
                int parsedColor = Color.parseColor(notificationListItem.getColor());
                holder.colorView.setBackgroundColor(parsedColor);

            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        // Without an icon URL nothing is loaded; a failed load shows the drawable given to
        // error().
        if (!TextUtils.isEmpty(notificationListItem.getIcon()))
            Glide.with(context).asDrawable().load(notificationListItem.getIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.ic_ronspot_logo_square).dontAnimate().into(holder.notificationIcon);

        // A status of exactly "0", ignoring case, gets a light grey bell background and any other
        // value a transparent one; getStatus must not return null or this line throws
        // NullPointerException.
        if (notificationListItem.getStatus().equalsIgnoreCase("0")) {
            holder.imgBell.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey_60));
        } else {
            holder.imgBell.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // A new listener is set on each bind, replacing any earlier one, and captures the item so
        // the click reports that item's id.
        holder.mainLinearLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mListener.onItemClick(notificationListItem.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationListItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row rather than identifying a
        // notification.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so rows 0 and 5, for
        // example, never share a holder and onCreateViewHolder runs for each position shown.
        return position;
    }


}
