/*
 * Feeds a drop-down list of employee roles, with one row per role showing its name and an icon.
 * Taps go back to the caller through the listener given at construction. Rows are inflated from
 * emp_drop_down_item. The first row shows a fixed check icon, and every other row loads its role's
 * icon image through Glide.
 */
package ie.lorlevan.ronspot.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRolesItem;

import java.util.List;

public class SearchEmpRolesDropDownAdapter extends RecyclerView.Adapter<SearchEmpRolesDropDownAdapter.SearchEmpRolesViewHolder> {


    private final Context context;
    private final List<EmployeeRolesItem> employeeRolesItems;
    /**
     * Must not be null, since each row's tap calls it directly.
     */
    public final OnItemClickListener listener;

    public SearchEmpRolesDropDownAdapter(Context context, List<EmployeeRolesItem> employeeRolesItems, OnItemClickListener listener) {
        this.context = context;
        this.employeeRolesItems = employeeRolesItems;
        this.listener = listener;
    }

    @Override
    public SearchEmpRolesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.emp_drop_down_item, parent, false);
        return new SearchEmpRolesViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(SearchEmpRolesViewHolder holder, int position) {

        EmployeeRolesItem employeeRolesItem = employeeRolesItems.get(position);
        holder.tvEmpRoleName.setText(employeeRolesItem.getName());

        // Row 0 uses the local check drawable instead of loading the role's icon image.
        if (position == 0) {
            holder.ivEmpRole.setImageResource(R.drawable.square_check_solid);
        } else {
            // Glide loads the icon with automatic disk caching, shows the square logo if the load
            // fails, and skips the fade-in. The into() call starts the request and binds it to
            // this ImageView, cancelling any earlier load on that view.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
            requestBuilder = requestBuilder.load(employeeRolesItem.getIconImage())
                    .diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC).error(R.drawable.ic_ronspot_logo_square).dontAnimate();
            requestBuilder.into(holder.ivEmpRole);
        }

        // The lambda captures the position and item as they were at bind time, so the listener
        // gets those values even if the list changes without a rebind.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position, employeeRolesItem));
    }


    @Override
    public int getItemCount() {
        return employeeRolesItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EmployeeRolesItem employeeRolesItem);
    }

    static class SearchEmpRolesViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpRoleName;
        ImageView ivEmpRole;

        public SearchEmpRolesViewHolder(View itemView) {
            super(itemView);

            tvEmpRoleName = itemView.findViewById(R.id.emp_role_name_tv);
            ivEmpRole = itemView.findViewById(R.id.emp_role_iv);
        }
    }

}
