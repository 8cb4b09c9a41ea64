/*
 * Feeds a ListView of menu rows, one icon and one title per row. Rows are bound through a tagged
 * view holder so recycled views skip repeated view lookups. Items are kept in the adapter's own
 * list alongside ArrayAdapter's storage.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.model.MenuListItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends ArrayAdapter<MenuListItem> {

    private static final String TAG = "MenuAdapter";
    /**
     * getCount and getItem read this list, so only items passed through add appear in the rows.
     */
    private final List<MenuListItem> menulist = new ArrayList<>();

    public MenuAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public void add(MenuListItem object) {
        // Each item is appended to both this list and ArrayAdapter's storage, keeping them in step
        // for items added this way.
        menulist.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.menulist.size();
    }

    @Override
    public MenuListItem getItem(int index) {
        return this.menulist.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuViewHolder viewHolder;
        // A null convertView means no recycled row is available. The layout is inflated once, and
        // its two views are found and stored in a holder tagged onto the row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.menu_list_layout, parent, false);
            viewHolder = new MenuViewHolder();
            viewHolder.menuIcon = (ImageView) convertView.findViewById(R.id.menu_icon);
            viewHolder.menuTitle = (TextView) convertView.findViewById(R.id.menu_title);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so only the data binding below runs.
            viewHolder = (MenuViewHolder) convertView.getTag();
        }
        MenuListItem menuListItem = getItem(position);
        viewHolder.menuIcon.setImageResource(menuListItem.getMenuIcon());
        viewHolder.menuTitle.setText(menuListItem.getMenuName());

        return convertView;
    }

    static class MenuViewHolder {
        ImageView menuIcon;
        TextView menuTitle;
    }
}
