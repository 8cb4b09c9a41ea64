/*
 * Shows a list of tags as checkboxes and keeps the ticked rows as a set of row positions, separate
 * from each item's own checkbox flag. The set is seeded from those flags when the adapter is
 * built, and changed by taps or a clear-all. It is written back to the items only when applyFilter
 * is called, so dropping the adapter without calling it leaves the items unchanged.
 */
package ie.lorlevan.ronspot.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyHolder> {

    private final List<TagsItem> mFilterListItems;

    /**
     * Holds positions rather than items, so the list must keep the same order for as long as the
     * adapter lives.
     */
    private final Set<Integer> selectedItems = new HashSet<>();

    public FilterAdapter(List<TagsItem> mFilterListItems) {
        this.mFilterListItems = mFilterListItems;
        initializeSet();
    }

    // Load the checked checkboxes when the adapter is created
    private void initializeSet() {
        for (int i = 0; i < mFilterListItems.size(); i++) {
            if (mFilterListItems.get(i).isCheckbox()) {
                selectedItems.add(i);
            }
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        TagsItem tagsItem = mFilterListItems.get(position);
        holder.filterCheckBox.setText(tagsItem.getName());
        // The checked state comes from the set, not the item, so recycled rows show the pending
        // choices that have not yet been applied.
        holder.filterCheckBox.setChecked(selectedItems.contains(position));

        holder.filterCheckBox.setOnClickListener(v -> toggleItemSelection(position));
    }

    public void toggleItemSelection(int position) {
        if (selectedItems.contains(position)) {
            selectedItems.remove(position);
        } else {
            selectedItems.add(position);
        }
        // Redraws only this row; for example, tapping row 2 twice adds 2 to the set and then
        // removes it.
        notifyItemChanged(position);
    }

    //Erase all checked checkboxes
    public void uncheckAllCheckboxes() {
        selectedItems.clear();
        // Notify the adapter that the data set has changed
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilterListItems != null ? mFilterListItems.size() : 0;
    }

    /**
     * Copies each row's membership onto the item objects and returns the same list, so the
     * caller's list is changed in place.
     */
    public List<TagsItem> applyFilter() {
        for (int i = 0; i < mFilterListItems.size(); i++) {
            mFilterListItems.get(i).setCheckbox(selectedItems.contains(i));
        }
        return mFilterListItems;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        CheckBox filterCheckBox;

        MyHolder(@NonNull View itemView) {
            super(itemView);

            filterCheckBox = itemView.findViewById(R.id.filterCheckBox);
        }
    }
}
