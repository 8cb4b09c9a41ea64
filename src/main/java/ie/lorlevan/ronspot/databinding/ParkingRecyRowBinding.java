/*
 * Binds the parking_recy_row layout, a ConstraintLayout holding seven required children, to final
 * fields that callers can use directly. Either inflate overload creates the views, and bind
 * resolves each child by id in declaration order, then passes them to the private constructor. A
 * child that cannot be found ends bind with a NullPointerException naming its id, and a root of
 * the wrong type ends it with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class ParkingRecyRowBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; getRoot hands it out under that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btncancel;

  /**
   * parkCloseBtn and rowCompanyLogo are AppCompatImageView, so the views under those ids must be
   * of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView parkCloseBtn;

  @NonNull
  public final LinearLayout parkLinear;

  @NonNull
  public final LinearLayout parkLinear1;

  @NonNull
  public final AppCompatImageView rowCompanyLogo;

  @NonNull
  public final TextView txtset;

  /**
   * Reachable only from bind, which guarantees all seven child arguments are non-null.
   */
  private ParkingRecyRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull MaterialButton btncancel, @NonNull AppCompatImageView parkCloseBtn,
      @NonNull LinearLayout parkLinear, @NonNull LinearLayout parkLinear1,
      @NonNull AppCompatImageView rowCompanyLogo, @NonNull TextView txtset) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btncancel = btncancel;
    this.parkCloseBtn = parkCloseBtn;
    this.parkLinear = parkLinear;
    this.parkLinear1 = parkLinear1;
    this.rowCompanyLogo = rowCompanyLogo;
    this.txtset = txtset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingRecyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingRecyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets the root pick up layout params from
    // it without being attached yet. The explicit addView then runs only for attachToParent true,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.parking_recy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order btnOk, btncancel, park_close_btn, park_linear, park_linear1,
   * row_company_logo, txtset. If row_company_logo is absent, id ends as R.id.row_company_logo
   * after five successful lookups, and txtset is not checked.
   */
  @NonNull
  public static ParkingRecyRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnOk;
      // The lookup skips rootView itself and returns null for an id not found among its
      // descendants.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btncancel;
      MaterialButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.park_close_btn;
      AppCompatImageView parkCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (parkCloseBtn == null) {
        break missingId;
      }

      id = R.id.park_linear;
      LinearLayout parkLinear = ViewBindings.findChildViewById(rootView, id);
      if (parkLinear == null) {
        break missingId;
      }

      id = R.id.park_linear1;
      LinearLayout parkLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (parkLinear1 == null) {
        break missingId;
      }

      id = R.id.row_company_logo;
      AppCompatImageView rowCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCompanyLogo == null) {
        break missingId;
      }

      id = R.id.txtset;
      TextView txtset = ViewBindings.findChildViewById(rootView, id);
      if (txtset == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ParkingRecyRowBinding((ConstraintLayout) rootView, btnOk, btncancel, parkCloseBtn,
          parkLinear, parkLinear1, rowCompanyLogo, txtset);
    }
    // The failed id becomes a package:type/entry name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
