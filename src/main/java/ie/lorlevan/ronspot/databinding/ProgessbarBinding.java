/*
 * Binds the progessbar layout, a FrameLayout root holding one GifImageView from the
 * pl.droidsonroids.gif library. inflate creates the views and calls bind, which finds that single
 * child by id. bind builds the object or throws a NullPointerException naming the id when the
 * child is absent.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

import pl.droidsonroids.gif.GifImageView;

public final class ProgessbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a GifImageView; a different view class under R.id.loadingImageview makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final GifImageView loadingImageview;

  private ProgessbarBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView loadingImageview) {
    this.rootView = rootView;
    this.loadingImageview = loadingImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgessbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgessbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent supplies layout params for the FrameLayout root without
    // attaching it. Attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.progessbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgessbarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.loadingImageview;
      // The search covers only descendants of rootView, so the GifImageView cannot be the root
      // itself.
      GifImageView loadingImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new ProgessbarBinding((FrameLayout) rootView, loadingImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
