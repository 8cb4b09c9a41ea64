/*
 * Wraps the fragment_employee_role layout and exposes its root RelativeLayout plus twelve required
 * child views as final fields. Both inflate overloads end in bind, and a caller that already has
 * the inflated view can call bind directly. bind resolves every child by ID before the private
 * constructor runs, so an instance exists only when all twelve were found. Otherwise bind throws a
 * NullPointerException that names the first absent ID. The class holds references only and sets no
 * state or listeners on the views.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class FragmentEmployeeRoleBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot is its only way out, and the cast in bind is what
   * makes this type hold.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backImageBtn;

  @NonNull
  public final RecyclerView empRoleBookingsRv;

  @NonNull
  public final AppCompatImageView empRoleCompanyLogo;

  @NonNull
  public final AppCompatImageView empRoleInfoBtn;

  @NonNull
  public final LinearLayout empRoleLinear1;

  @NonNull
  public final LinearLayout empRoleLinear2;

  @NonNull
  public final MaterialButton empRolesBtn;

  @NonNull
  public final ConstraintLayout empRolesCl;

  @NonNull
  public final AppCompatTextView empRolesTv;

  @NonNull
  public final AppCompatTextView noRecordsTv;

  @NonNull
  public final MaterialButton zonesButton;

  @NonNull
  public final AppCompatTextView zonesTv;

  /**
   * Private so that bind is the sole caller; it stores the arguments without checks and relies on
   * bind having already rejected any null.
   */
  private FragmentEmployeeRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backImageBtn, @NonNull RecyclerView empRoleBookingsRv,
      @NonNull AppCompatImageView empRoleCompanyLogo, @NonNull AppCompatImageView empRoleInfoBtn,
      @NonNull LinearLayout empRoleLinear1, @NonNull LinearLayout empRoleLinear2,
      @NonNull MaterialButton empRolesBtn, @NonNull ConstraintLayout empRolesCl,
      @NonNull AppCompatTextView empRolesTv, @NonNull AppCompatTextView noRecordsTv,
      @NonNull MaterialButton zonesButton, @NonNull AppCompatTextView zonesTv) {
    this.rootView = rootView;
    this.backImageBtn = backImageBtn;
    this.empRoleBookingsRv = empRoleBookingsRv;
    this.empRoleCompanyLogo = empRoleCompanyLogo;
    this.empRoleInfoBtn = empRoleInfoBtn;
    this.empRoleLinear1 = empRoleLinear1;
    this.empRoleLinear2 = empRoleLinear2;
    this.empRolesBtn = empRolesBtn;
    this.empRolesCl = empRolesCl;
    this.empRolesTv = empRolesTv;
    this.noRecordsTv = noRecordsTv;
    this.zonesButton = zonesButton;
    this.zonesTv = zonesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: with true, LayoutInflater returns the parent
    // instead of the layout's own root, and the cast in bind would fail. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_employee_role, parent, false);
    // If the flag is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // this fixed sequence decides which ID is reported when several are absent.
      id = R.id.back_image_btn;
      // findChildViewById yields null when nothing under rootView has this ID. A view with the ID
      // but a different class fails instead with ClassCastException at this assignment.
      ImageButton backImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImageBtn == null) {
        break missingId;
      }

      id = R.id.emp_role_bookings_rv;
      RecyclerView empRoleBookingsRv = ViewBindings.findChildViewById(rootView, id);
      if (empRoleBookingsRv == null) {
        break missingId;
      }

      id = R.id.emp_role_company_logo;
      AppCompatImageView empRoleCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (empRoleCompanyLogo == null) {
        break missingId;
      }

      id = R.id.emp_role_info_btn;
      AppCompatImageView empRoleInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (empRoleInfoBtn == null) {
        break missingId;
      }

      id = R.id.emp_role_linear1;
      LinearLayout empRoleLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (empRoleLinear1 == null) {
        break missingId;
      }

      id = R.id.emp_role_linear2;
      LinearLayout empRoleLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (empRoleLinear2 == null) {
        break missingId;
      }

      id = R.id.emp_roles_btn;
      MaterialButton empRolesBtn = ViewBindings.findChildViewById(rootView, id);
      if (empRolesBtn == null) {
        break missingId;
      }

      id = R.id.emp_roles_cl;
      ConstraintLayout empRolesCl = ViewBindings.findChildViewById(rootView, id);
      if (empRolesCl == null) {
        break missingId;
      }

      id = R.id.emp_roles_tv;
      AppCompatTextView empRolesTv = ViewBindings.findChildViewById(rootView, id);
      if (empRolesTv == null) {
        break missingId;
      }

      id = R.id.no_records_tv;
      AppCompatTextView noRecordsTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsTv == null) {
        break missingId;
      }

      id = R.id.zones_button;
      MaterialButton zonesButton = ViewBindings.findChildViewById(rootView, id);
      if (zonesButton == null) {
        break missingId;
      }

      id = R.id.zones_tv;
      AppCompatTextView zonesTv = ViewBindings.findChildViewById(rootView, id);
      if (zonesTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentEmployeeRoleBinding((RelativeLayout) rootView, backImageBtn,
          empRoleBookingsRv, empRoleCompanyLogo, empRoleInfoBtn, empRoleLinear1, empRoleLinear2,
          empRolesBtn, empRolesCl, empRolesTv, noRecordsTv, zonesButton, zonesTv);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, e.g.
    // ie.lorlevan.ronspot:id/zones_tv when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
