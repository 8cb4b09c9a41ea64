/*
 * Binds the mdtp_date_picker_header_view_v2 layout, whose root is one TextView. bind casts that
 * root and stores it twice, as rootView and as mdtpDatePickerHeader, so the public field and
 * getRoot return the same view. Changes through either affect that single view.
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

public final class MdtpDatePickerHeaderViewV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root itself, not a child looked up by id.
   */
  @NonNull
  public final TextView mdtpDatePickerHeader;

  private MdtpDatePickerHeaderViewV2Binding(@NonNull TextView rootView,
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
  public static MdtpDatePickerHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent giving layout params only. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mdtp_date_picker_header_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewV2Binding bind(@NonNull View rootView) {
    // The only failure check besides the cast, as bind does no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView mdtpDatePickerHeader = (TextView) rootView;

    return new MdtpDatePickerHeaderViewV2Binding((TextView) rootView, mdtpDatePickerHeader);
  }
}
