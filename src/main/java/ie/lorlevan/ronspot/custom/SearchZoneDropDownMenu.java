/*
 * Builds a focusable popup around a RecyclerView of zone rows and turns each check change that
 * SearchZoneDropDownAdapter reports into an adapter update followed by one UpdateCallBack call.
 * Row 0 drives the bulk select or deselect. Any other row toggles its own box, and then the
 * callback gets a copy of the adapter's items. The callback may be null, and then only the adapter
 * state changes.
 */
package ie.lorlevan.ronspot.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ie.lorlevan.ronspot.adapters.SearchZoneDropDownAdapter;
import ie.lorlevan.ronspot.databinding.SearchPopupZoneListBinding;
import ie.lorlevan.ronspot.model.ZoneListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of zones with check boxes. The first item selects or deselects all; the others
 * toggle one zone, and the callback gets the zones (without the first item) after each change.
 */
public class SearchZoneDropDownMenu extends PopupWindow {

    private final SearchZoneDropDownAdapter adapter;

    public SearchZoneDropDownMenu(FragmentActivity activity, List<ZoneListItem> zoneListItems, UpdateCallBack callBack) {
        super(activity);
        SearchPopupZoneListBinding binding = SearchPopupZoneListBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Elevation is given in pixels, so 8 dp is scaled by density, e.g. 16 px at density 2.0.
        setElevation(8 * activity.getResources().getDisplayMetrics().density);

        adapter = new SearchZoneDropDownAdapter(zoneListItems);
        adapter.setCallBack((position, item, status) -> {
            // The adapter is updated before the callback fires, so the listener already sees the
            // new check state.
            if (position == 0) {
                if (status) {
                    adapter.selectAllCheckBoxes();
                    if (callBack != null) callBack.onSelectOfAllCheckBoxes();
                } else {
                    adapter.deselectAllCheckBoxes();
                    if (callBack != null) callBack.onDeselectOfAllCheckBoxes();
                }
            } else {
                adapter.toggleCheckBox(status, position);
                // The items are copied so that removing row 0 below leaves the adapter's own list
                // alone, e.g. items [All, A, B] give [A, B].
                List<ZoneListItem> zones = new ArrayList<>(adapter.getItems());
                zones.remove(0);
                if (callBack != null) {
                    if (status) callBack.onToggleOnSelected(zones);
                    else callBack.onToggleOffSelected(zones);
                }
            }
        });
        binding.zonesRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.zonesRv.setAdapter(adapter);
    }

    public interface UpdateCallBack {
        void onSelectOfAllCheckBoxes();

        void onDeselectOfAllCheckBoxes();

        void onToggleOnSelected(List<ZoneListItem> zoneItemsList);

        void onToggleOffSelected(List<ZoneListItem> zoneItemsList);
    }
}
