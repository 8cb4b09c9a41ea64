/*
 * Binds the parking info web view layout: a CoordinatorLayout root holding a toolbar, an image and
 * a WebView. inflate builds the tree and calls bind, which requires all three children and throws
 * with the name of the first one missing, so a returned binding always has non-null fields.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ActivityParkingInfoWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as ImageView, so only image and View methods are available through this field.
   */
  @NonNull
  public final ImageView txtTitleBar1;

  @NonNull
  public final Toolbar webToolbar;

  @NonNull
  public final WebView webView;

  private ActivityParkingInfoWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView txtTitleBar1, @NonNull Toolbar webToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.txtTitleBar1 = txtTitleBar1;
    this.webToolbar = webToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingInfoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingInfoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_parking_info_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingInfoWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With web_toolbar missing, the break happens before web_view is ever searched, and the
    // message names web_toolbar.
    missingId: {
      id = R.id.txtTitleBar1;
      ImageView txtTitleBar1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBar1 == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ActivityParkingInfoWebViewBinding((CoordinatorLayout) rootView, txtTitleBar1,
          webToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
