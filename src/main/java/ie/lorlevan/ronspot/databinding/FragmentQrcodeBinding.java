/*
 * Gives typed access to the ten required child views of the fragment_qrcode layout and to its
 * ConstraintLayout root. inflate builds the tree, bind looks up each id in turn and fails on the
 * first one that is absent, and the private constructor stores the found views in public final
 * fields. Those fields never hold null.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * View Binding object for views declared in the layout file
 * R.layout.fragment_qrcode. This class provides direct access to the views in the layout.
 */
public final class FragmentQrcodeBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; its type matches the cast that bind applies to the
   * incoming view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are assigned only from non-null lookups in bind, so callers can use them
   * without null checks.
   */
  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final ImageView credit;

  @NonNull
  public final TextView creditCount;

  @NonNull
  public final ConstraintLayout creditLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final MaterialButton scanQrBtn;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtBarcodeValue;

  /**
   * Called only by bind, after every argument has been found; it copies references and performs no
   * checks of its own.
   */
  private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView companyLogo, @NonNull ImageView credit,
      @NonNull TextView creditCount, @NonNull ConstraintLayout creditLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull MaterialButton scanQrBtn,
      @NonNull SurfaceView surfaceView, @NonNull TextView txtBarcodeValue) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.credit = credit;
    this.creditCount = creditCount;
    this.creditLayout = creditLayout;
    this.imageView = imageView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.scanQrBtn = scanQrBtn;
    this.surfaceView = surfaceView;
    this.txtBarcodeValue = txtBarcodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; adding it to parent by hand
    // afterwards means bind works on that root in both cases.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in a fixed order, with id updated before each one, so the thrown message names
    // the first missing view; if both credit and surfaceView are absent, only credit is reported.
    missingId: {
      id = R.id.company_logo;
      // Assigning the generic result to a typed local casts it, so a view with this id but of
      // another class throws ClassCastException instead of being treated as missing.
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.credit;
      ImageView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.credit_count;
      TextView creditCount = ViewBindings.findChildViewById(rootView, id);
      if (creditCount == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      ConstraintLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.scanQrBtn;
      MaterialButton scanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrBtn == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.txtBarcodeValue;
      TextView txtBarcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcodeValue == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentQrcodeBinding((ConstraintLayout) rootView, companyLogo, credit, creditCount,
          creditLayout, imageView, linear1, linear2, scanQrBtn, surfaceView, txtBarcodeValue);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
