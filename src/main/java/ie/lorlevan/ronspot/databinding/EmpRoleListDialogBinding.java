/*
 * Binds the views of the emp_role_list_dialog resource, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate that layout and pass the root to bind, and bind can also
 * be called on a view inflated elsewhere. bind needs all six id lookups to succeed in the order
 * listed; otherwise it throws a NullPointerException naming the first missing id.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class EmpRoleListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView dialogEmpClose;

  @NonNull
  public final AppCompatTextView dialogEmpHeading;

  @NonNull
  public final RecyclerView empRoleIconRecyclerview;

  /**
   * Guideline views are bound like the other children, so removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  private EmpRoleListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView dialogEmpClose,
      @NonNull AppCompatTextView dialogEmpHeading, @NonNull RecyclerView empRoleIconRecyclerview,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dialogEmpClose = dialogEmpClose;
    this.dialogEmpHeading = dialogEmpHeading;
    this.empRoleIconRecyclerview = empRoleIconRecyclerview;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpRoleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpRoleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root; parent, if given, only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.emp_role_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpRoleListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break skips the return, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dialog_emp_close;
      AppCompatImageView dialogEmpClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmpClose == null) {
        break missingId;
      }

      id = R.id.dialog_emp_heading;
      AppCompatTextView dialogEmpHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmpHeading == null) {
        break missingId;
      }

      id = R.id.emp_role_icon_recyclerview;
      RecyclerView empRoleIconRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (empRoleIconRecyclerview == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException; the constraintLayout field is a separate child found by id, not
      // this root.
      return new EmpRoleListDialogBinding((ConstraintLayout) rootView, constraintLayout,
          dialogEmpClose, dialogEmpHeading, empRoleIconRecyclerview, guideline6, guideline7);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
