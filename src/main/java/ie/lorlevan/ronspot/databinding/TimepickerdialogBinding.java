/*
 * Binds the timepickerdialog layout, a LinearLayout root holding two Buttons, two NumberPickers
 * and two TextViews. inflate creates that tree and passes it to bind, which resolves the six
 * children by id in a fixed order. bind either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class TimepickerdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * hourPicker and minutePicker are plain NumberPickers; this binding sets no range or value on
   * them, so those come from the layout or the caller.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final TextView textView;

  private TimepickerdialogBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull NumberPicker hourPicker, @NonNull TextView labelText,
      @NonNull NumberPicker minutePicker, @NonNull Button selectBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.hourPicker = hourPicker;
    this.labelText = labelText;
    this.minutePicker = minutePicker;
    this.selectBtn = selectBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static TimepickerdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timepickerdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerdialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The ids are checked in the order back_btn, hour_picker, label_text, minute_picker,
    // select_btn, textView. If, say, both pickers were absent, only hour_picker would be reported.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.select_btn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when all six lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new TimepickerdialogBinding((LinearLayout) rootView, backBtn, hourPicker, labelText,
          minutePicker, selectBtn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
