/*
 * Gives typed access to the views of the mdtp_date_picker_view_animator_v2 layout: a FrameLayout
 * root and one AccessibleDateAnimator child. Both inflate overloads end in bind, which looks the
 * child up once, and the object then only hands out those references.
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

public final class MdtpDatePickerViewAnimatorV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccessibleDateAnimator mdtpAnimator;

  private MdtpDatePickerViewAnimatorV2Binding(@NonNull FrameLayout rootView,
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
  public static MdtpDatePickerViewAnimatorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Adding is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mdtp_date_picker_view_animator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.mdtp_animator;
      AccessibleDateAnimator mdtpAnimator = ViewBindings.findChildViewById(rootView, id);
      if (mdtpAnimator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new MdtpDatePickerViewAnimatorV2Binding((FrameLayout) rootView, mdtpAnimator);
    }
    // id still holds the identifier that failed the lookup, so the message names mdtp_animator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
