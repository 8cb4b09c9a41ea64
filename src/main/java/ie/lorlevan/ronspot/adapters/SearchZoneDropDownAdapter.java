/*
 * Shows zones as rows of a name and a checkbox, and reports each checkbox click through a CallBack
 * without changing any item itself. Selection state lives in the ZoneListItem objects of the list
 * passed in. The select, deselect and toggle methods change those flags, then redraw every row.
 * toggleCheckBox treats the item at index 0 as a summary entry kept in step with the others.
 */
package ie.lorlevan.ronspot.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.ZoneListItem;

import java.util.ArrayList;
import java.util.List;

public class SearchZoneDropDownAdapter extends RecyclerView.Adapter<SearchZoneDropDownAdapter.SearchZoneDropDownViewHolder> {

    private List<ZoneListItem> zoneListItems;
    public CallBack callBack;

    public SearchZoneDropDownAdapter(List<ZoneListItem> zoneListItems) {
        this.zoneListItems = zoneListItems;
    }

    @Override
    public SearchZoneDropDownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_drop_down_item, parent, false);
        return new SearchZoneDropDownViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchZoneDropDownViewHolder holder, int position) {
        final ZoneListItem item = zoneListItems.get(position);
        holder.tvZoneName.setText(item.getCarParkName());
        holder.cbZoneCheckBox.setChecked(item.getSelected());
        holder.cbZoneCheckBox.setTag(item);

        // A CheckBox flips its own state before the click listener runs, so isChecked gives the
        // new state. The listener is set again on every bind so it carries this row's position and
        // item.
        holder.cbZoneCheckBox.setOnClickListener(v -> {
            CheckBox cb = (CheckBox) v;
            if (callBack != null)
                callBack.clicked(position, item, cb.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return zoneListItems.size();
    }


    public void selectAllCheckBoxes() {
        for (int i = 0; i < zoneListItems.size(); i++) {
            zoneListItems.get(i).setSelected(true);
        }

        notifyDataSetChanged();
    }

    public void deselectAllCheckBoxes() {
        for (int i = 0; i < zoneListItems.size(); i++) {
            zoneListItems.get(i).setSelected(false);
        }

        notifyDataSetChanged();
    }

    /**
     * The list must not be empty, since index 0 is removed from a copy to leave the other items;
     * on an empty list remove(0) throws.
     */
    public void toggleCheckBox(boolean status, int position) {
        List<ZoneListItem> itemsWithoutFirst = new ArrayList<>(zoneListItems);
        itemsWithoutFirst.remove(0);

        if (status) {
            zoneListItems.get(position).setSelected(true);
            if (itemsWithoutFirst.stream().allMatch(ZoneListItem::getSelected))
                zoneListItems.get(0).setSelected(true);
        } else {
            // The all-selected test runs before the clicked item is cleared, or it could never
            // succeed. For example, with items 1 and 2 selected, unchecking 2 first clears summary
            // item 0, then item 2.
            if (itemsWithoutFirst.stream().allMatch(ZoneListItem::getSelected))
                zoneListItems.get(0).setSelected(false);
            zoneListItems.get(position).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so flags changed through it show only after a notify call.
     */
    public List<ZoneListItem> getItems() {
        return zoneListItems;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    static class SearchZoneDropDownViewHolder extends RecyclerView.ViewHolder {
        TextView tvZoneName;
        CheckBox cbZoneCheckBox;

        public SearchZoneDropDownViewHolder(View itemView) {
            super(itemView);
            tvZoneName = itemView.findViewById(R.id.zone_name_tv);
            cbZoneCheckBox = itemView.findViewById(R.id.zone_cb);
        }
    }

    public interface CallBack {
        void clicked(int position, ZoneListItem item, boolean status);
    }
}
