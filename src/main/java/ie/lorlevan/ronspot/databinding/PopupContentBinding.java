/*
 * Binds the popup_content layout, whose ConstraintLayout root doubles as the popRelative field, to
 * typed fields for an image and a caption. The inflate methods create the views and call bind,
 * which looks up two children by id and reuses the root for the third field. A missing child
 * throws a NullPointerException naming its id.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class PopupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnadd;

  /**
   * Holds the same object as rootView, so popRelative and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout popRelative;

  @NonNull
  public final TextView tvCaption;

  private PopupContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnadd,
      @NonNull ConstraintLayout popRelative, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.btnadd = btnadd;
    this.popRelative = popRelative;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for the root's layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnadd;
      ImageView btnadd = ViewBindings.findChildViewById(rootView, id);
      if (btnadd == null) {
        break missingId;
      }

      // popRelative is the root itself, which findChildViewById would never match, so it is cast
      // directly and needs no null check or id.
      ConstraintLayout popRelative = (ConstraintLayout) rootView;

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as popRelative.
      return new PopupContentBinding((ConstraintLayout) rootView, btnadd, popRelative, tvCaption);
    }
    // Only btnadd or tvCaption can be reported here, because popRelative is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
