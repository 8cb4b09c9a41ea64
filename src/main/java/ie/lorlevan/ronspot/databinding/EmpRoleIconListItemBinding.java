/*
 * Binds the emp_role_icon_list_item layout, a LinearLayout root with four required children: an
 * ImageView, a TextView and two FrameLayouts. inflate hands the inflated root to bind, which
 * searches for each ID in turn and throws a NullPointerException naming the first one not found.
 * The binding is built only when all four are present.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class EmpRoleIconListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empIconListIv;

  @NonNull
  public final TextView empIconListTv;

  /**
   * Looked up by R.id.frameLayout_iv; the field name drops the underscore, so searching for the
   * layout ID will not turn up this field.
   */
  @NonNull
  public final FrameLayout frameLayoutIv;

  @NonNull
  public final FrameLayout frameLayoutTv;

  private EmpRoleIconListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView empIconListIv, @NonNull TextView empIconListTv,
      @NonNull FrameLayout frameLayoutIv, @NonNull FrameLayout frameLayoutTv) {
    this.rootView = rootView;
    this.empIconListIv = empIconListIv;
    this.empIconListTv = empIconListTv;
    this.frameLayoutIv = frameLayoutIv;
    this.frameLayoutTv = frameLayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpRoleIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpRoleIconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for LayoutParams; an attach, if
    // requested, happens before bind.
    View root = inflater.inflate(R.layout.emp_role_icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpRoleIconListItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout that has both the image and text views but no frameLayout_iv fails on
    // the third lookup, and frameLayout_tv is never checked.
    missingId: {
      id = R.id.emp_icon_list_iv;
      ImageView empIconListIv = ViewBindings.findChildViewById(rootView, id);
      if (empIconListIv == null) {
        break missingId;
      }

      id = R.id.emp_icon_list_tv;
      TextView empIconListTv = ViewBindings.findChildViewById(rootView, id);
      if (empIconListTv == null) {
        break missingId;
      }

      id = R.id.frameLayout_iv;
      FrameLayout frameLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutIv == null) {
        break missingId;
      }

      id = R.id.frameLayout_tv;
      FrameLayout frameLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTv == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the LinearLayout cast of rootView is the
      // last step that can fail.
      return new EmpRoleIconListItemBinding((LinearLayout) rootView, empIconListIv, empIconListTv,
          frameLayoutIv, frameLayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
