/*
 * Gives typed access to the search_drop_down_item layout, a LinearLayout root holding a CheckBox
 * and a TextView. A caller inflates it, optionally into a parent, or passes an existing root to
 * bind. bind finds both children by ID and either returns the binding or throws naming the first
 * missing ID.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class SearchDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox zoneCb;

  @NonNull
  public final TextView zoneNameTv;

  private SearchDropDownItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox zoneCb,
      @NonNull TextView zoneNameTv) {
    this.rootView = rootView;
    this.zoneCb = zoneCb;
    this.zoneNameTv = zoneNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDropDownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that was not found,
    // e.g. R.id.zone_name_tv when only the check box exists.
    missingId: {
      id = R.id.zone_cb;
      CheckBox zoneCb = ViewBindings.findChildViewById(rootView, id);
      if (zoneCb == null) {
        break missingId;
      }

      id = R.id.zone_name_tv;
      TextView zoneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (zoneNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new SearchDropDownItemBinding((LinearLayout) rootView, zoneCb, zoneNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
