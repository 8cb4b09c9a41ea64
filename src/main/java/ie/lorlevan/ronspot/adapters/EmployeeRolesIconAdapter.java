/*
 * Binds a list of role image items into a RecyclerView, and each item chooses its own row layout
 * through its stored view type. getItemViewType reads that type from the model. onCreateViewHolder
 * inflates the icon-only layout for type 1 and the icon-with-name layout for every other value.
 * onBindViewHolder then casts the holder back and fills it, loading icons asynchronously with
 * Glide against the adapter's context.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.List;

public class EmployeeRolesIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each RoleImagesItem must report this value or VIEW_TYPE_ITEM_2 from getViewType; any value
     * other than 1 is inflated with the named layout.
     */
    public static final int VIEW_TYPE_ITEM_1 = 1;   //icon only
    public static final int VIEW_TYPE_ITEM_2 = 2;   //icon with name

    private final Context context;
    /**
     * Held by reference, not copied, and indexed directly with the positions RecyclerView passes
     * in.
     */
    private final List<RoleImagesItem> roleImagesItems;

    public EmployeeRolesIconAdapter(Context context, List<RoleImagesItem> roleImagesItems) {
        this.context = context;
        this.roleImagesItems = roleImagesItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_ITEM_1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_role_icon_layout, parent, false);
            return new MyHolder1(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_role_icon_list_item, parent, false);
            return new MyHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoleImagesItem roleImagesItem = this.roleImagesItems.get(position);
        // Switching on the holder's own view type, which came from getItemViewType for this
        // position, keeps the casts below matched to the layout inflated in onCreateViewHolder; a
        // type other than 1 or 2 gets a MyHolder2 that nothing here fills.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ITEM_1:
                MyHolder1 holder1 = (MyHolder1) holder;
                //Employee Role
                if (!TextUtils.isEmpty(roleImagesItem.getIconImage())) {
                    // No request is made when the icon URL is null or empty; the load follows the
                    // context's lifecycle, uses Glide's automatic disk caching, and dontAnimate
                    // drops the default transition.
                    RequestBuilder<Drawable> requestBuilder1 =
                            Glide.with(context)
                                    .asDrawable()
                                    .load(roleImagesItem.getIconImage())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    requestBuilder1.dontAnimate().into(holder1.empRoleIv);
                }
                break;
            case VIEW_TYPE_ITEM_2:
                MyHolder2 holder2 = (MyHolder2) holder;
                //Employee Icon List
                if (!TextUtils.isEmpty(roleImagesItem.getIconImage())) {
                    RequestBuilder<Drawable> requestBuilder2 =
                            Glide.with(context)
                                    .asDrawable()
                                    .load(roleImagesItem.getIconImage())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    requestBuilder2.dontAnimate().into(holder2.empIconListIv);
                }
                if (!TextUtils.isEmpty(roleImagesItem.getName())) {
                    holder2.empIconListTv.setText(roleImagesItem.getName());
                }
                // Only the last index gets the corner backgrounds: with three items, position 2
                // equals size - 1 and receives the left-bottom and right-bottom cell shapes.
                if (position == this.roleImagesItems.size() - 1) {
                    //add corners
                    holder2.frameLayoutIv.setBackground(ContextCompat.getDrawable(context, R.drawable.table_content_cell_bg_left_bottom));
                    holder2.frameLayoutTv.setBackground(ContextCompat.getDrawable(context, R.drawable.table_content_cell_bg_right_bottom));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout choice is delegated to the model, so a view type must be set on each item
        // before it is shown, as EmployeeRolesInfoAdapter does before building this adapter.
        return roleImagesItems.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return roleImagesItems.size();
    }

    static class MyHolder1 extends RecyclerView.ViewHolder {

        AppCompatImageView empRoleIv;

        MyHolder1(View itemView) {
            super(itemView);
            empRoleIv = itemView.findViewById(R.id.emp_role_iv);
        }
    }


    static class MyHolder2 extends RecyclerView.ViewHolder {

        ImageView empIconListIv;
        TextView empIconListTv;
        /**
         * Wrappers around the icon cell and the name cell, restyled only for the last row.
         */
        FrameLayout frameLayoutIv, frameLayoutTv;

        MyHolder2(View itemView) {
            super(itemView);
            empIconListIv = itemView.findViewById(R.id.emp_icon_list_iv);
            empIconListTv = itemView.findViewById(R.id.emp_icon_list_tv);
            frameLayoutIv = itemView.findViewById(R.id.frameLayout_iv);
            frameLayoutTv = itemView.findViewById(R.id.frameLayout_tv);
        }
    }
}
