/*
 * Gives typed access to the hourly_claim_release_dialog layout: a ConstraintLayout root holding
 * two MaterialButtons and a close ImageView. Both inflate overloads route through bind, so every
 * instance holds all three views, each found under the root.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class HourlyClaimReleaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton claimBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialButton releaseBtn;

  /**
   * Private and unchecked. bind has already rejected any null lookup before calling it.
   */
  private HourlyClaimReleaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton claimBtn, @NonNull ImageView closeIcon,
      @NonNull MaterialButton releaseBtn) {
    this.rootView = rootView;
    this.claimBtn = claimBtn;
    this.closeIcon = closeIcon;
    this.releaseBtn = releaseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyClaimReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyClaimReleaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hourly_claim_release_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyClaimReleaseDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    missingId: {
      id = R.id.claim_btn;
      MaterialButton claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.release_btn;
      MaterialButton releaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (releaseBtn == null) {
        break missingId;
      }

      return new HourlyClaimReleaseDialogBinding((ConstraintLayout) rootView, claimBtn, closeIcon,
          releaseBtn);
    }
    // Turns the failing id into its resource name for the message, raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
