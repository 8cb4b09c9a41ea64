/*
 * Binds the emp_drop_down_item layout, a LinearLayout root with one ImageView and one TextView,
 * which bind requires in that order. Both inflate paths end in bind, which throws a
 * NullPointerException naming the first missing ID.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Pairs one inflated tree with its two child views; nothing here sets their content, so callers
 * fill them in.
 */
public final class EmpDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empRoleIv;

  @NonNull
  public final TextView empRoleNameTv;

  private EmpDropDownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView empRoleIv,
      @NonNull TextView empRoleNameTv) {
    this.rootView = rootView;
    this.empRoleIv = empRoleIv;
    this.empRoleNameTv = empRoleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching waits for the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emp_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpDropDownItemBinding bind(@NonNull View rootView) {
    int id;
    // If emp_role_iv is missing, emp_role_name_tv is never searched, and the message names
    // emp_role_iv.
    missingId: {
      id = R.id.emp_role_iv;
      ImageView empRoleIv = ViewBindings.findChildViewById(rootView, id);
      if (empRoleIv == null) {
        break missingId;
      }

      id = R.id.emp_role_name_tv;
      TextView empRoleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (empRoleNameTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up only after both children
      // have been found.
      return new EmpDropDownItemBinding((LinearLayout) rootView, empRoleIv, empRoleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
