/*
 * Binds the mdtp_date_picker_header_view layout, whose root is a single TextView. bind casts that
 * root once and stores it both as rootView and as mdtpDatePickerHeader, so getRoot and the public
 * field are the same object. Setting text on either shows on the one view.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.lorlevan.ronspot.R;

public final class MdtpDatePickerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, not a child found by id.
   */
  @NonNull
  public final TextView mdtpDatePickerHeader;

  private MdtpDatePickerHeaderViewBinding(@NonNull TextView rootView,
      @NonNull TextView mdtpDatePickerHeader) {
    this.rootView = rootView;
    this.mdtpDatePickerHeader = mdtpDatePickerHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. addView below attaches, requiring a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mdtp_date_picker_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding bind(@NonNull View rootView) {
    // Needed because bind performs no id lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView mdtpDatePickerHeader = (TextView) rootView;

    return new MdtpDatePickerHeaderViewBinding((TextView) rootView, mdtpDatePickerHeader);
  }
}
