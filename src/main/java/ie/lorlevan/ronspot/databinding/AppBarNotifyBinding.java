/*
 * Binds the notification app bar: a company logo, a close ImageView, two LinearLayouts and an
 * included notify_detail section. The included section is found as a plain View and handed to
 * NotifyDetailActivityBinding.bind, so its own views are bound only after this binding has found
 * it. Lookups follow a fixed order, and the first id not found is named in a NullPointerException.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class AppBarNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailsCompanyLogo;

  @NonNull
  public final ImageView notiCloseBtn;

  @NonNull
  public final LinearLayout notiDetailLinear1;

  @NonNull
  public final LinearLayout notiDetailLinear2;

  /**
   * A nested binding rather than a view; the included section's children are reached through its
   * fields.
   */
  @NonNull
  public final NotifyDetailActivityBinding notifyDetail;

  private AppBarNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView detailsCompanyLogo, @NonNull ImageView notiCloseBtn,
      @NonNull LinearLayout notiDetailLinear1, @NonNull LinearLayout notiDetailLinear2,
      @NonNull NotifyDetailActivityBinding notifyDetail) {
    this.rootView = rootView;
    this.detailsCompanyLogo = detailsCompanyLogo;
    this.notiCloseBtn = notiCloseBtn;
    this.notiDetailLinear1 = notiDetailLinear1;
    this.notiDetailLinear2 = notiDetailLinear2;
    this.notifyDetail = notifyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView attaches the root when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    missingId: {
      id = R.id.details_company_logo;
      AppCompatImageView detailsCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (detailsCompanyLogo == null) {
        break missingId;
      }

      id = R.id.noti_close_btn;
      ImageView notiCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (notiCloseBtn == null) {
        break missingId;
      }

      id = R.id.noti_detail_linear1;
      LinearLayout notiDetailLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (notiDetailLinear1 == null) {
        break missingId;
      }

      id = R.id.noti_detail_linear2;
      LinearLayout notiDetailLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (notiDetailLinear2 == null) {
        break missingId;
      }

      id = R.id.notify_detail;
      // Found as a plain View rather than a typed class, because only the included section's root
      // is needed to build its binding.
      View notifyDetail = ViewBindings.findChildViewById(rootView, id);
      if (notifyDetail == null) {
        break missingId;
      }
      // The nested bind runs after all four plain lookups have passed, so a missing outer view is
      // reported before anything inside the included section is checked.
      NotifyDetailActivityBinding binding_notifyDetail = NotifyDetailActivityBinding.bind(notifyDetail);

      return new AppBarNotifyBinding((ConstraintLayout) rootView, detailsCompanyLogo, notiCloseBtn,
          notiDetailLinear1, notiDetailLinear2, binding_notifyDetail);
    }
    // For example, with noti_close_btn absent, the message ends in id/noti_close_btn and no nested
    // binding is made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
