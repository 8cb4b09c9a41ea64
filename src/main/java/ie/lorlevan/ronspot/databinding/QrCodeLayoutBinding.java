/*
 * Gives typed access to the four children of the qr_code_layout layout: two ImageViews, a
 * SurfaceView and a TextView under a LinearLayout root. The inflate overloads build the hierarchy
 * and hand it to bind. bind looks the children up in declaration order and constructs the object
 * only when all are found. Otherwise it throws a NullPointerException with the first missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class QrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView companyLogo;

  /**
   * A plain SurfaceView, so the view under R.id.surfaceView must be a SurfaceView or subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtBarcodeValue;

  /**
   * Called only from bind, after all four child views have been found.
   */
  private QrCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView companyLogo, @NonNull SurfaceView surfaceView,
      @NonNull TextView txtBarcodeValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.companyLogo = companyLogo;
    this.surfaceView = surfaceView;
    this.txtBarcodeValue = txtBarcodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attach stays false. The manual addView below
    // runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnBack, company_logo, surfaceView, txtBarcodeValue in that order. If surfaceView is
   * absent, two lookups succeed, id ends as R.id.surfaceView, and txtBarcodeValue is not checked.
   */
  @NonNull
  public static QrCodeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Matches descendants of rootView only and returns null when the id is not present there.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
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

      // All four lookups succeeded to get here; the cast requires a LinearLayout root.
      return new QrCodeLayoutBinding((LinearLayout) rootView, btnBack, companyLogo, surfaceView,
          txtBarcodeValue);
    }
    // id holds the failed lookup, and its resource name tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
