/*
 * Wraps the notify_detail_activity layout so callers reach its twelve child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads load the layout and pass the
 * root to bind. bind finds every child by id in a fixed order and builds the instance through the
 * private constructor. bind can also be called directly on a hierarchy that is already inflated.
 * The root must be a NestedScrollView because bind casts it, and a missing child stops
 * construction with a NullPointerException that names that id.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class NotifyDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view bind found under the matching R.id, so none of them is null
   * once an instance exists.
   */
  @NonNull
  public final MaterialButton btnFollowUpQuestions;

  @NonNull
  public final AppCompatButton btnNoResponse;

  @NonNull
  public final AppCompatButton btnYesResponse;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout multipleBookingsLl;

  @NonNull
  public final RecyclerView multipleBookingsRv;

  @NonNull
  public final MaterialButton multipleBookingsSubmitBtn;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtFullDetails;

  @NonNull
  public final TextView txtinform;

  @NonNull
  public final TextView zoneNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private NotifyDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnFollowUpQuestions, @NonNull AppCompatButton btnNoResponse,
      @NonNull AppCompatButton btnYesResponse, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout multipleBookingsLl, @NonNull RecyclerView multipleBookingsRv,
      @NonNull MaterialButton multipleBookingsSubmitBtn, @NonNull LinearLayout notificationLl,
      @NonNull TextView txtDateTime, @NonNull TextView txtFullDetails, @NonNull TextView txtinform,
      @NonNull TextView zoneNameTv) {
    this.rootView = rootView;
    this.btnFollowUpQuestions = btnFollowUpQuestions;
    this.btnNoResponse = btnNoResponse;
    this.btnYesResponse = btnYesResponse;
    this.buttonLayout = buttonLayout;
    this.multipleBookingsLl = multipleBookingsLl;
    this.multipleBookingsRv = multipleBookingsRv;
    this.multipleBookingsSubmitBtn = multipleBookingsSubmitBtn;
    this.notificationLl = notificationLl;
    this.txtDateTime = txtDateTime;
    this.txtFullDetails = txtFullDetails;
    this.txtinform = txtinform;
    this.zoneNameTv = zoneNameTv;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the scroll view without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy with no parent, so the root's layout_ attributes get no parent to
   * turn them into layout params.
   */
  @NonNull
  public static NotifyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater create layout params for the
    // root from parent. The view is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notify_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first absent one. For example, if
   * btnFollowUpQuestions and btnNoResponse exist but btnYesResponse does not, the block exits with
   * id equal to R.id.btnYesResponse, and the nine later ids are never looked up.
   */
  @NonNull
  public static NotifyDetailActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnFollowUpQuestions;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. Assigning the result to a narrower type throws ClassCastException
      // if the view found has a different class.
      MaterialButton btnFollowUpQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUpQuestions == null) {
        break missingId;
      }

      id = R.id.btnNoResponse;
      AppCompatButton btnNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnNoResponse == null) {
        break missingId;
      }

      id = R.id.btnYesResponse;
      AppCompatButton btnYesResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnYesResponse == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.multiple_bookings_ll;
      LinearLayout multipleBookingsLl = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsLl == null) {
        break missingId;
      }

      id = R.id.multiple_bookings_rv;
      RecyclerView multipleBookingsRv = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsRv == null) {
        break missingId;
      }

      id = R.id.multiple_bookings_submit_btn;
      MaterialButton multipleBookingsSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsSubmitBtn == null) {
        break missingId;
      }

      id = R.id.notification_ll;
      LinearLayout notificationLl = ViewBindings.findChildViewById(rootView, id);
      if (notificationLl == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtFullDetails;
      TextView txtFullDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtFullDetails == null) {
        break missingId;
      }

      id = R.id.txtinform;
      TextView txtinform = ViewBindings.findChildViewById(rootView, id);
      if (txtinform == null) {
        break missingId;
      }

      id = R.id.zone_name_tv;
      TextView zoneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (zoneNameTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new NotifyDetailActivityBinding((NestedScrollView) rootView, btnFollowUpQuestions,
          btnNoResponse, btnYesResponse, buttonLayout, multipleBookingsLl, multipleBookingsRv,
          multipleBookingsSubmitBtn, notificationLl, txtDateTime, txtFullDetails, txtinform,
          zoneNameTv);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a package:type/entry name, ending in id/btnYesResponse in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
