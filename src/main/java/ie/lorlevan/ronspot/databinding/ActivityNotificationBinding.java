/*
 * Binds the notification screen layout, whose root is a RelativeLayout, exposing its twelve
 * required children as final fields. inflate creates the tree and calls bind, which looks each
 * child up by id in the order written and builds the binding only when all are present. If any
 * lookup returns null, bind stops there and throws with that id's resource name, so code using the
 * fields can rely on them being non-null. getRoot hands back the same root that bind was given.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as an AppCompatImageView rather than a Button, so click handling goes through View
   * methods such as setOnClickListener.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final TextView noRecordsTv;

  @NonNull
  public final LinearLayout notiLinear1;

  @NonNull
  public final RecyclerView notificationRv;

  /**
   * The binding neither reads nor sets this switch's checked state; callers own it.
   */
  @NonNull
  public final SwitchCompat notificationSc;

  @NonNull
  public final RelativeLayout notificationSwitchRl;

  @NonNull
  public final TextView notificationsTv;

  @NonNull
  public final LinearLayout proLinear2;

  /**
   * Plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View view;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView clearAllTv, @NonNull ImageView infoBtn,
      @NonNull AppCompatImageView logoIv, @NonNull TextView noRecordsTv,
      @NonNull LinearLayout notiLinear1, @NonNull RecyclerView notificationRv,
      @NonNull SwitchCompat notificationSc, @NonNull RelativeLayout notificationSwitchRl,
      @NonNull TextView notificationsTv, @NonNull LinearLayout proLinear2, @NonNull View view) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearAllTv = clearAllTv;
    this.infoBtn = infoBtn;
    this.logoIv = logoIv;
    this.noRecordsTv = noRecordsTv;
    this.notiLinear1 = notiLinear1;
    this.notificationRv = notificationRv;
    this.notificationSc = notificationSc;
    this.notificationSwitchRl = notificationSwitchRl;
    this.notificationsTv = notificationsTv;
    this.proLinear2 = proLinear2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the value handed to bind; the parent still
    // provides layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent child, so if both info_btn and view were missing, only
    // info_btn would be reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_all_tv;
      TextView clearAllTv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.no_records_tv;
      TextView noRecordsTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsTv == null) {
        break missingId;
      }

      id = R.id.noti_linear1;
      LinearLayout notiLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (notiLinear1 == null) {
        break missingId;
      }

      id = R.id.notification_rv;
      RecyclerView notificationRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationRv == null) {
        break missingId;
      }

      id = R.id.notification_sc;
      // A view with this id that is not a SwitchCompat fails the implicit cast at this assignment
      // with ClassCastException, not with the missing-view message.
      SwitchCompat notificationSc = ViewBindings.findChildViewById(rootView, id);
      if (notificationSc == null) {
        break missingId;
      }

      id = R.id.notification_switch_rl;
      RelativeLayout notificationSwitchRl = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchRl == null) {
        break missingId;
      }

      id = R.id.notifications_tv;
      TextView notificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTv == null) {
        break missingId;
      }

      id = R.id.pro_linear2;
      LinearLayout proLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All twelve children were found; the cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityNotificationBinding((RelativeLayout) rootView, backBtn, clearAllTv,
          infoBtn, logoIv, noRecordsTv, notiLinear1, notificationRv, notificationSc,
          notificationSwitchRl, notificationsTv, proLinear2, view);
    }
    // Only a break reaches this, so id is the id that failed and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
