/*
 * Gives typed access to the mdtp_done_button layout: a LinearLayout root holding cancel and OK
 * Buttons. bind looks the two buttons up among the root's children and exposes the root twice, as
 * getRoot and as mdtpDoneBackground.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class MdtpDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mdtpCancel;

  @NonNull
  public final LinearLayout mdtpDoneBackground;

  @NonNull
  public final Button mdtpOk;

  private MdtpDoneButtonBinding(@NonNull LinearLayout rootView, @NonNull Button mdtpCancel,
      @NonNull LinearLayout mdtpDoneBackground, @NonNull Button mdtpOk) {
    this.rootView = rootView;
    this.mdtpCancel = mdtpCancel;
    this.mdtpDoneBackground = mdtpDoneBackground;
    this.mdtpOk = mdtpOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only shapes the layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mdtp_done_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDoneButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // Buttons are checked in the order cancel then OK, so when both are absent the error names
      // mdtp_cancel.
      id = R.id.mdtp_cancel;
      Button mdtpCancel = ViewBindings.findChildViewById(rootView, id);
      if (mdtpCancel == null) {
        break missingId;
      }

      // mdtpDoneBackground is the root view itself rather than a looked-up child, so it and
      // getRoot return the same object and no null check applies. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout mdtpDoneBackground = (LinearLayout) rootView;

      id = R.id.mdtp_ok;
      Button mdtpOk = ViewBindings.findChildViewById(rootView, id);
      if (mdtpOk == null) {
        break missingId;
      }

      return new MdtpDoneButtonBinding((LinearLayout) rootView, mdtpCancel, mdtpDoneBackground,
          mdtpOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
