/*
 * Binds the views of the emp_role_info_layout resource to typed fields, so callers can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind. They can also call bind directly on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding holds every
 * field non-null.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class EmpRoleInfoLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as empRoleInfoLl, because bind casts the
   * inflated root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empRoleBookingBody;

  @NonNull
  public final TextView empRoleBookingBody1;

  @NonNull
  public final TextView empRoleBookingHeading;

  @NonNull
  public final AppCompatImageView empRoleBookingIcon;

  @NonNull
  public final View empRoleBookingSideView;

  @NonNull
  public final LinearLayout empRoleInfoLl;

  @NonNull
  public final ConstraintLayout empRoleListLinear;

  @NonNull
  public final AppCompatImageView empRoleMagnify;

  @NonNull
  public final RecyclerView employeeRoleIconGrid;

  private EmpRoleInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empRoleBookingBody, @NonNull TextView empRoleBookingBody1,
      @NonNull TextView empRoleBookingHeading, @NonNull AppCompatImageView empRoleBookingIcon,
      @NonNull View empRoleBookingSideView, @NonNull LinearLayout empRoleInfoLl,
      @NonNull ConstraintLayout empRoleListLinear, @NonNull AppCompatImageView empRoleMagnify,
      @NonNull RecyclerView employeeRoleIconGrid) {
    this.rootView = rootView;
    this.empRoleBookingBody = empRoleBookingBody;
    this.empRoleBookingBody1 = empRoleBookingBody1;
    this.empRoleBookingHeading = empRoleBookingHeading;
    this.empRoleBookingIcon = empRoleBookingIcon;
    this.empRoleBookingSideView = empRoleBookingSideView;
    this.empRoleInfoLl = empRoleInfoLl;
    this.empRoleListLinear = empRoleListLinear;
    this.empRoleMagnify = empRoleMagnify;
    this.employeeRoleIconGrid = employeeRoleIconGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpRoleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpRoleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and bind always
    // receives the layout root rather than the parent; attaching is done separately below, and
    // when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.emp_role_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpRoleInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // being searched; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.emp_role_booking_body;
      TextView empRoleBookingBody = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingBody == null) {
        break missingId;
      }

      id = R.id.emp_role_booking_body1;
      TextView empRoleBookingBody1 = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingBody1 == null) {
        break missingId;
      }

      id = R.id.emp_role_booking_heading;
      TextView empRoleBookingHeading = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingHeading == null) {
        break missingId;
      }

      id = R.id.emp_role_booking_icon;
      AppCompatImageView empRoleBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingIcon == null) {
        break missingId;
      }

      id = R.id.emp_role_booking_sideView;
      View empRoleBookingSideView = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingSideView == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is made; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout empRoleInfoLl = (LinearLayout) rootView;

      id = R.id.emp_role_list_linear;
      ConstraintLayout empRoleListLinear = ViewBindings.findChildViewById(rootView, id);
      if (empRoleListLinear == null) {
        break missingId;
      }

      id = R.id.emp_role_magnify;
      AppCompatImageView empRoleMagnify = ViewBindings.findChildViewById(rootView, id);
      if (empRoleMagnify == null) {
        break missingId;
      }

      id = R.id.employee_role_icon_grid;
      RecyclerView employeeRoleIconGrid = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleIconGrid == null) {
        break missingId;
      }

      return new EmpRoleInfoLayoutBinding((LinearLayout) rootView, empRoleBookingBody,
          empRoleBookingBody1, empRoleBookingHeading, empRoleBookingIcon, empRoleBookingSideView,
          empRoleInfoLl, empRoleListLinear, empRoleMagnify, employeeRoleIconGrid);
    }
    // Converts the failing id into its full resource name in the package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
