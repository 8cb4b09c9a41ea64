/*
 * Binds the multiple post-booking layout: a ConstraintLayout root with an action container, two
 * buttons, a logo image, a RecyclerView and a text view. inflate builds the view tree and
 * delegates to bind, which resolves the six children one after another. A missing child ends
 * binding with an exception naming its id, so every field of a returned instance refers to a real
 * view.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class ActivityMultiplePostBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionCl;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final AppCompatImageView companyLogo;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so it shows nothing
   * until the caller supplies them.
   */
  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView txtDateTime;

  private ActivityMultiplePostBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionCl, @NonNull Button backBtn,
      @NonNull AppCompatImageView companyLogo, @NonNull RecyclerView questionRecyclerView,
      @NonNull Button submitBtn, @NonNull TextView txtDateTime) {
    this.rootView = rootView;
    this.actionCl = actionCl;
    this.backBtn = backBtn;
    this.companyLogo = companyLogo;
    this.questionRecyclerView = questionRecyclerView;
    this.submitBtn = submitBtn;
    this.txtDateTime = txtDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiplePostBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiplePostBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root; attaching, when requested,
    // is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_multiple_post_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiplePostBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null result ends the block, so later views are never searched; with company_logo
    // missing, the question list, submit button and date text are not looked up.
    missingId: {
      id = R.id.action_cl;
      ConstraintLayout actionCl = ViewBindings.findChildViewById(rootView, id);
      if (actionCl == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.company_logo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      // All six children are non-null at this point; the cast additionally requires the layout
      // root to be a ConstraintLayout.
      return new ActivityMultiplePostBookingBinding((ConstraintLayout) rootView, actionCl, backBtn,
          companyLogo, questionRecyclerView, submitBtn, txtDateTime);
    }
    // Only reached through a break; the resource name of the id that failed becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
