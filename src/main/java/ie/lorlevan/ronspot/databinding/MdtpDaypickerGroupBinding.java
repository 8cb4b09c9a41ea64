/*
 * Gives typed access to the mdtp_daypicker_group layout: its FrameLayout root and the next-month
 * and previous-month ImageButtons. Inflation and binding follow one path: inflate builds the view
 * tree and optionally adds it to the parent. Then bind resolves both buttons in a fixed order and
 * builds the holder.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class MdtpDaypickerGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton mdtpNextMonthArrow;

  @NonNull
  public final ImageButton mdtpPreviousMonthArrow;

  private MdtpDaypickerGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton mdtpNextMonthArrow, @NonNull ImageButton mdtpPreviousMonthArrow) {
    this.rootView = rootView;
    this.mdtpNextMonthArrow = mdtpNextMonthArrow;
    this.mdtpPreviousMonthArrow = mdtpPreviousMonthArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDaypickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDaypickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The add is done below, and only on request.
    View root = inflater.inflate(R.layout.mdtp_daypicker_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDaypickerGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.mdtp_next_month_arrow;
      ImageButton mdtpNextMonthArrow = ViewBindings.findChildViewById(rootView, id);
      if (mdtpNextMonthArrow == null) {
        break missingId;
      }

      // Reached only when the next-month arrow was found. If this lookup fails, id has moved on,
      // so the message names mdtp_previous_month_arrow.
      id = R.id.mdtp_previous_month_arrow;
      ImageButton mdtpPreviousMonthArrow = ViewBindings.findChildViewById(rootView, id);
      if (mdtpPreviousMonthArrow == null) {
        break missingId;
      }

      return new MdtpDaypickerGroupBinding((FrameLayout) rootView, mdtpNextMonthArrow,
          mdtpPreviousMonthArrow);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
