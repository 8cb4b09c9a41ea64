/*
 * Binds the emp_role_icon_layout layout, a ConstraintLayout root with a single required
 * AppCompatImageView. inflate and bind follow the same steps as the other bindings and fail with a
 * NullPointerException that names the ID when the image view is absent.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class EmpRoleIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ID emp_role_iv with the ImageView in EmpDropDownItemBinding, but here the declared
   * type is AppCompatImageView, so each layout must supply the matching class.
   */
  @NonNull
  public final AppCompatImageView empRoleIv;

  private EmpRoleIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView empRoleIv) {
    this.rootView = rootView;
    this.empRoleIv = empRoleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpRoleIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpRoleIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emp_role_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpRoleIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emp_role_iv;
      AppCompatImageView empRoleIv = ViewBindings.findChildViewById(rootView, id);
      if (empRoleIv == null) {
        break missingId;
      }

      return new EmpRoleIconLayoutBinding((ConstraintLayout) rootView, empRoleIv);
    }
    // There is only one lookup, so id can only be R.id.emp_role_iv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
