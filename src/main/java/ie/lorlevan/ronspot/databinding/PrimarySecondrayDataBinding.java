/*
 * Gives typed access to the primary_secondray_data layout, a LinearLayout root with two
 * ImageButtons and five TextViews. The inflate overloads create the hierarchy and call bind, which
 * resolves each of the seven ids in declaration order. bind passes the results to the private
 * constructor only when every lookup succeeds. The first absent id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class PrimarySecondrayDataBinding implements ViewBinding {
  /**
   * The LinearLayout root, exposed through getRoot under that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnimgdelete;

  @NonNull
  public final ImageButton btnimgedit;

  /**
   * Despite its name, checkRestrict is typed as TextView, so the view under R.id.checkRestrict
   * must be a TextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView checkRestrict;

  @NonNull
  public final TextView txtAccessibleType;

  @NonNull
  public final TextView txtFuelType;

  @NonNull
  public final TextView txtShareableType;

  @NonNull
  public final TextView txtregisterno;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private PrimarySecondrayDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnimgdelete, @NonNull ImageButton btnimgedit,
      @NonNull TextView checkRestrict, @NonNull TextView txtAccessibleType,
      @NonNull TextView txtFuelType, @NonNull TextView txtShareableType,
      @NonNull TextView txtregisterno) {
    this.rootView = rootView;
    this.btnimgdelete = btnimgdelete;
    this.btnimgedit = btnimgedit;
    this.checkRestrict = checkRestrict;
    this.txtAccessibleType = txtAccessibleType;
    this.txtFuelType = txtFuelType;
    this.txtShareableType = txtShareableType;
    this.txtregisterno = txtregisterno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimarySecondrayDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimarySecondrayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater build layout params for the root while attach stays
    // false. The manual addView follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.primary_secondray_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnimgdelete, btnimgedit, checkRestrict, txtAccessibleType, txtFuelType,
   * txtShareableType, txtregisterno. If txtFuelType is absent, four lookups succeed, id ends as
   * R.id.txtFuelType, and the last two are skipped.
   */
  @NonNull
  public static PrimarySecondrayDataBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnimgdelete;
      // Searches only below rootView; a null result means no descendant carries this id.
      ImageButton btnimgdelete = ViewBindings.findChildViewById(rootView, id);
      if (btnimgdelete == null) {
        break missingId;
      }

      id = R.id.btnimgedit;
      ImageButton btnimgedit = ViewBindings.findChildViewById(rootView, id);
      if (btnimgedit == null) {
        break missingId;
      }

      id = R.id.checkRestrict;
      TextView checkRestrict = ViewBindings.findChildViewById(rootView, id);
      if (checkRestrict == null) {
        break missingId;
      }

      id = R.id.txtAccessibleType;
      TextView txtAccessibleType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessibleType == null) {
        break missingId;
      }

      id = R.id.txtFuelType;
      TextView txtFuelType = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelType == null) {
        break missingId;
      }

      id = R.id.txtShareableType;
      TextView txtShareableType = ViewBindings.findChildViewById(rootView, id);
      if (txtShareableType == null) {
        break missingId;
      }

      id = R.id.txtregisterno;
      TextView txtregisterno = ViewBindings.findChildViewById(rootView, id);
      if (txtregisterno == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast demands a LinearLayout root.
      return new PrimarySecondrayDataBinding((LinearLayout) rootView, btnimgdelete, btnimgedit,
          checkRestrict, txtAccessibleType, txtFuelType, txtShareableType, txtregisterno);
    }
    // id names the first missing view, and getResourceName expands it into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
