/*
 * Shows month booking items as cards, each with a date and time heading, the employee name, zone
 * and bay text, a desk image and a nested horizontal strip of role icons. onBindViewHolder reads
 * one MonthListItem and fills only the fields that have values. It then builds a fresh
 * EmployeeRolesIconAdapter with every icon forced to the icon-only layout, and alternates the side
 * stripe colour by position. Row taps hand the bound item to the OnItemClickListener.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.employeeroleresponse.MonthListItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.utilities.DateUtils;

import java.util.List;
import java.util.stream.Collectors;

public class EmployeeRolesInfoAdapter extends RecyclerView.Adapter<EmployeeRolesInfoAdapter.MyHolder> {

    /**
     * Passed to DateUtils with each date conversion.
     */
    private final String TAG = EmployeeRolesInfoAdapter.class.getSimpleName();

    private final Context context;
    private final List<MonthListItem> monthListItemArrayList;
    /**
     * Called on every row tap without a null check, so a listener has to be supplied.
     */
    private final EmployeeRolesInfoAdapter.OnItemClickListener listener;

    public EmployeeRolesInfoAdapter(Context context, List<MonthListItem> monthListItemArrayList, EmployeeRolesInfoAdapter.OnItemClickListener listener) {
        this.context = context;
        this.monthListItemArrayList = monthListItemArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmployeeRolesInfoAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_role_info_layout, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeRolesInfoAdapter.MyHolder holder, int position) {

        MonthListItem monthListItem = monthListItemArrayList.get(position);

        // Both flags must equal 1 for the row to be enabled and the magnifier shown; otherwise the
        // layout is disabled and the magnifier's visibility is not touched here.
        if (monthListItem.getZoneLayoutExist() == 1 && monthListItem.getUserZoneOccupied() == 1) {
            holder.empRoleMagnify.setVisibility(View.VISIBLE);
            holder.empRoleLinearLayout.setEnabled(true);
        } else {
            holder.empRoleLinearLayout.setEnabled(false);
        }
        if (!TextUtils.isEmpty(monthListItem.getBookingDate())) {
            // With both times present the heading is the converted date followed by the range,
            // e.g. start 09:00 and end 17:00 give "<date> (09:00 - 17:00)"; if either is missing
            // only the date is shown.
            if (!TextUtils.isEmpty(monthListItem.getStartTime())
                    && !TextUtils.isEmpty(monthListItem.getEndTime())) {
                String monthView = DateUtils.dateFormatConversionLongWithYear(context, monthListItem.getBookingDate(), TAG)
                        + " " + "(" + monthListItem.getStartTime() + " - " + monthListItem.getEndTime() + ")";
                holder.empRoleHeading.setText(monthView);
            } else {
                holder.empRoleHeading.setText(DateUtils.dateFormatConversionLongWithYear(context, monthListItem.getBookingDate(), TAG));
            }
        }
        if (!TextUtils.isEmpty(monthListItem.getEmployeeFullName())) {
            String employeeName = monthListItem.getEmployeeFullName();
            holder.empRoleBody.setText(employeeName);
        }
        if (monthListItem.getEmployeeRoleIconLists() != null) {
            if (!monthListItem.getEmployeeRoleIconLists().isEmpty()) {
                // peek sets view type 1 on each original RoleImagesItem object, so the model items
                // themselves change; collect walks every element, and the new list holds those
                // same objects.
                List<RoleImagesItem> roleImagesItems = monthListItem.getEmployeeRoleIconLists().stream().peek(roleImagesItem -> roleImagesItem.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_1)).collect(Collectors.toList());
                EmployeeRolesIconAdapter employeeRolesIconAdapter = new EmployeeRolesIconAdapter(context, roleImagesItems);
                // A new layout manager and adapter are created on each bind, replacing whatever
                // the nested RecyclerView held before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.empRoleGridView.setLayoutManager(linearLayoutManager);
                holder.empRoleGridView.setAdapter(employeeRolesIconAdapter);
            }
        }
        if (!TextUtils.isEmpty(monthListItem.getParkingBayNumber())) {
            // Built only when a bay number exists, joining the zone name, a separator, the
            // localized space label and the bay number, e.g. zone A and bay 12 give "A | <space
            // label> 12".
            String parkingBayNumber = monthListItem.getZoneName() + " | " + context.getString(R.string.space) +
                    " " + monthListItem.getParkingBayNumber();
            holder.empRoleBody1.setText(parkingBayNumber);
        }
        if (!TextUtils.isEmpty(monthListItem.getDeskImg())) {
            // A failed load shows the square logo in place of the desk image.
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(context).asDrawable().load(monthListItem.getDeskImg()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.ic_ronspot_logo_square);
            requestBuilder.dontAnimate().into(holder.empRoleBookingImage);
        }
        // Position 0 and other even rows get a light grey stripe, odd rows dark grey.
        if (position % 2 == 0) {
            holder.sideView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        } else {
            holder.sideView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey));
        }
        // setOnClickListener replaces any earlier listener on the row, so each bind points the tap
        // at the item for this position.
        holder.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                listener.onItemClick(monthListItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return monthListItemArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets a distinct view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the value because one layout serves every row.
        return position;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        TextView empRoleHeading, empRoleBody, empRoleBody1;
        View sideView;
        AppCompatImageView empRoleMagnify, empRoleBookingImage;
        LinearLayout empRoleLinearLayout;
        RecyclerView empRoleGridView;

        MyHolder(View itemView) {
            super(itemView);
            empRoleHeading = itemView.findViewById(R.id.emp_role_booking_heading);
            empRoleBody = itemView.findViewById(R.id.emp_role_booking_body);
            empRoleBody1 = itemView.findViewById(R.id.emp_role_booking_body1);
            sideView = itemView.findViewById(R.id.emp_role_booking_sideView);
            empRoleBookingImage = itemView.findViewById(R.id.emp_role_booking_icon);
            empRoleLinearLayout = itemView.findViewById(R.id.emp_role_info_ll);
            empRoleMagnify = itemView.findViewById(R.id.emp_role_magnify);
            empRoleGridView = itemView.findViewById(R.id.employee_role_icon_grid);
        }
    }

    /**
     * Receives the MonthListItem of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(MonthListItem monthListItem);
    }
}
