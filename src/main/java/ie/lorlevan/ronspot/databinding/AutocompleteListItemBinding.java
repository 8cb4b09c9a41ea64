/*
 * Wraps a layout whose root is a single TextView, so binding needs no id lookups and cannot report
 * a missing child.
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

public final class AutocompleteListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the root view is the item itself.
   */
  @NonNull
  public final TextView tvAutocompleteListItem;

  private AutocompleteListItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvAutocompleteListItem) {
    this.rootView = rootView;
    this.tvAutocompleteListItem = tvAutocompleteListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocomplete_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteListItemBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no lookup to fail; a null root throws a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; both fields then share
    // this one object.
    TextView tvAutocompleteListItem = (TextView) rootView;

    return new AutocompleteListItemBinding((TextView) rootView, tvAutocompleteListItem);
  }
}
