/*
 * Binds the mdtp_date_picker_selected_date layout: day, month and year texts plus the
 * month-and-day container, on a LinearLayout root. inflate builds the layout and hands its root to
 * bind. bind finds the four children by id in a fixed order and throws naming the first one
 * missing. The root is also exposed as mdtpDayPickerSelectedDateLayout, so that field and getRoot
 * are the same object.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;
import com.wdullaer.materialdatetimepicker.AccessibleLinearLayout;
import com.wdullaer.materialdatetimepicker.AccessibleTextView;

public final class MdtpDatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mdtpDatePickerDay;

  @NonNull
  public final TextView mdtpDatePickerMonth;

  /**
   * Typed as the picker library's AccessibleLinearLayout. The view with this id must be that
   * class, or code using the field fails with a ClassCastException.
   */
  @NonNull
  public final AccessibleLinearLayout mdtpDatePickerMonthAndDay;

  /**
   * Year is an AccessibleTextView from the same library, while day and month are plain TextViews.
   */
  @NonNull
  public final AccessibleTextView mdtpDatePickerYear;

  /**
   * Not looked up: bind fills this from the root cast, so it equals rootView.
   */
  @NonNull
  public final LinearLayout mdtpDayPickerSelectedDateLayout;

  private MdtpDatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mdtpDatePickerDay, @NonNull TextView mdtpDatePickerMonth,
      @NonNull AccessibleLinearLayout mdtpDatePickerMonthAndDay,
      @NonNull AccessibleTextView mdtpDatePickerYear,
      @NonNull LinearLayout mdtpDayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.mdtpDatePickerDay = mdtpDatePickerDay;
    this.mdtpDatePickerMonth = mdtpDatePickerMonth;
    this.mdtpDatePickerMonthAndDay = mdtpDatePickerMonthAndDay;
    this.mdtpDatePickerYear = mdtpDatePickerYear;
    this.mdtpDayPickerSelectedDateLayout = mdtpDayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. addView below attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mdtp_date_picker_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding bind(@NonNull View rootView) {
    int id;
    // Order is day, month, month-and-day, year. For example, if month is missing, day passes and
    // the block ends with id set to the month id, even if year is also missing.
    missingId: {
      id = R.id.mdtp_date_picker_day;
      TextView mdtpDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (mdtpDatePickerDay == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_month;
      TextView mdtpDatePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (mdtpDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_month_and_day;
      AccessibleLinearLayout mdtpDatePickerMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (mdtpDatePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_year;
      AccessibleTextView mdtpDatePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (mdtpDatePickerYear == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a missing child is reported before a wrong root type. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout mdtpDayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new MdtpDatePickerSelectedDateBinding((LinearLayout) rootView, mdtpDatePickerDay,
          mdtpDatePickerMonth, mdtpDatePickerMonthAndDay, mdtpDatePickerYear,
          mdtpDayPickerSelectedDateLayout);
    }
    // Reached only by a break. getResourceName turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
