/*
 * Gives typed access to the search_popup_zone_list layout, a LinearLayout root holding one
 * RecyclerView. inflate builds the view tree and passes its root to bind. bind finds the
 * RecyclerView by ID and stores it with the root, or throws if it is absent.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class SearchPopupZoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView zonesRv;

  private SearchPopupZoneListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView zonesRv) {
    this.rootView = rootView;
    this.zonesRv = zonesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopupZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopupZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. A true attachToParent then adds
    // that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.search_popup_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopupZoneListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only way to reach the exception below is a missing zones_rv, which
    // the message then names.
    missingId: {
      id = R.id.zones_rv;
      RecyclerView zonesRv = ViewBindings.findChildViewById(rootView, id);
      if (zonesRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new SearchPopupZoneListBinding((LinearLayout) rootView, zonesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
