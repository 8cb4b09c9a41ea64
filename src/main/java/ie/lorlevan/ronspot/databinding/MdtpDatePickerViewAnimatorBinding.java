/*
 * Binds the mdtp_date_picker_view_animator layout, exposing its FrameLayout root and one child,
 * the picker library's AccessibleDateAnimator. inflate builds the layout and passes the root to
 * bind. bind finds the animator by id and throws if it is absent, so a returned binding always has
 * a non-null mdtpAnimator.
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
import com.wdullaer.materialdatetimepicker.date.AccessibleDateAnimator;

public final class MdtpDatePickerViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root. The view carrying that id must be an AccessibleDateAnimator or use
   * of this field throws ClassCastException.
   */
  @NonNull
  public final AccessibleDateAnimator mdtpAnimator;

  private MdtpDatePickerViewAnimatorBinding(@NonNull FrameLayout rootView,
      @NonNull AccessibleDateAnimator mdtpAnimator) {
    this.rootView = rootView;
    this.mdtpAnimator = mdtpAnimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. addView below attaches, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mdtp_date_picker_view_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so if the block is left by break, id is always the animator's id.
    missingId: {
      id = R.id.mdtp_animator;
      AccessibleDateAnimator mdtpAnimator = ViewBindings.findChildViewById(rootView, id);
      if (mdtpAnimator == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new MdtpDatePickerViewAnimatorBinding((FrameLayout) rootView, mdtpAnimator);
    }
    // Builds the error from the resource name of the missing id, so the message names the absent
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
