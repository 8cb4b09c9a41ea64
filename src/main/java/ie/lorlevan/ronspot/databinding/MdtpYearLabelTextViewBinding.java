/*
 * Gives typed access to the mdtp_year_label_text_view layout, whose only view is its
 * TextViewWithCircularIndicator root. There are no children to find, so bind just checks for null
 * and casts. Both getRoot and mdtpMonthTextView return that one view.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.lorlevan.ronspot.R;
import com.wdullaer.materialdatetimepicker.date.TextViewWithCircularIndicator;

public final class MdtpYearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewWithCircularIndicator rootView;

  @NonNull
  public final TextViewWithCircularIndicator mdtpMonthTextView;

  private MdtpYearLabelTextViewBinding(@NonNull TextViewWithCircularIndicator rootView,
      @NonNull TextViewWithCircularIndicator mdtpMonthTextView) {
    this.rootView = rootView;
    this.mdtpMonthTextView = mdtpMonthTextView;
  }

  @Override
  @NonNull
  public TextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mdtp_year_label_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextViewWithCircularIndicator mdtpMonthTextView = (TextViewWithCircularIndicator) rootView;

    return new MdtpYearLabelTextViewBinding((TextViewWithCircularIndicator) rootView,
        mdtpMonthTextView);
  }
}
