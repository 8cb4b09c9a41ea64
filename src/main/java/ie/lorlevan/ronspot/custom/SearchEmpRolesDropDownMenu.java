/*
 * Shows employee roles in a focusable popup with a RecyclerView of SearchEmpRolesDropDownAdapter
 * rows. The adapter's click callback wraps the caller's listener: it forwards the position and
 * item, then dismisses the popup, so callers never have to close it themselves.
 */
package ie.lorlevan.ronspot.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ie.lorlevan.ronspot.adapters.SearchEmpRolesDropDownAdapter;
import ie.lorlevan.ronspot.databinding.SearchPopupZoneListBinding;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRolesItem;

import java.util.List;

/**
 * A drop-down list of employee roles; picking one reports it (with its position) and closes the list.
 */
public class SearchEmpRolesDropDownMenu extends PopupWindow {

    public SearchEmpRolesDropDownMenu(FragmentActivity activity, List<EmployeeRolesItem> employeeRolesItems,
                                      SearchEmpRolesDropDownAdapter.OnItemClickListener listener) {
        super(activity);
        SearchPopupZoneListBinding binding = SearchPopupZoneListBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background drawable gives the popup an opaque surface for the elevation shadow and
        // for handling outside touches.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Converts 8 dp into pixels for the shadow.
        setElevation(8 * activity.getResources().getDisplayMetrics().density);

        SearchEmpRolesDropDownAdapter adapter = new SearchEmpRolesDropDownAdapter(activity, employeeRolesItems,
                (position, item) -> {
                    // Even with a null listener, picking a row still closes the popup.
                    if (listener != null) listener.onItemClick(position, item);
                    dismiss();
                });
        binding.zonesRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.zonesRv.setAdapter(adapter);
    }
}
