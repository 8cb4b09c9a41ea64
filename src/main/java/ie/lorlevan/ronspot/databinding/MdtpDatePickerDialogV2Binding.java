/*
 * Binds the mdtp_date_picker_dialog_v2 layout and exposes only its LinearLayout root. No child
 * views get fields, so bind makes no id lookups and cannot fail on a missing child. It fails only
 * on a null root or a root that is not a LinearLayout.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.lorlevan.ronspot.R;

public final class MdtpDatePickerDialogV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MdtpDatePickerDialogV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The following addView does the attaching, and parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mdtp_date_picker_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerDialogV2Binding bind(@NonNull View rootView) {
    // Guards the one input, since nothing else in bind would surface a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new MdtpDatePickerDialogV2Binding((LinearLayout) rootView);
  }
}
