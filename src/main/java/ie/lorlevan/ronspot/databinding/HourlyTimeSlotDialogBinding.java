/*
 * Gives typed access to the views of the hourly_time_slot_dialog layout: a ConstraintLayout root
 * and fifteen children. Among them are header and action ConstraintLayouts, back and next Buttons,
 * a date row, a room Spinner inside a FrameLayout and a time-slot RecyclerView. Both inflate
 * overloads end in bind, which finds every child before the private constructor runs. Several ids
 * here, such as date_tv, logo_ll and close_icon, also occur in other layouts in this package.
 * Lookups are scoped to the root given to bind, so these shared names never cross layouts.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Holds only final view references. A binding always describes the one tree it was bound to, and
 * rebinding means creating a new instance.
 */
public final class HourlyTimeSlotDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionCl;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final ImageView dateSuffixIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final FrameLayout roomFl;

  @NonNull
  public final Spinner roomSpinner;

  @NonNull
  public final RecyclerView timeSlotRv;

  /**
   * Typed as plain View, so this field offers only View methods. bind accepts any view type under
   * this id.
   */
  @NonNull
  public final View view7;

  /**
   * Stores the sixteen references without checks. It is reachable only from bind, which guarantees
   * none is null.
   */
  private HourlyTimeSlotDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionCl, @NonNull Button backBtn, @NonNull ImageView closeIcon,
      @NonNull FrameLayout dateFl, @NonNull ImageView datePrefixIv, @NonNull ImageView dateSuffixIv,
      @NonNull TextView dateTv, @NonNull ConstraintLayout headerCl, @NonNull AppCompatImageView logoIv,
      @NonNull LinearLayout logoLl, @NonNull Button nextBtn, @NonNull FrameLayout roomFl,
      @NonNull Spinner roomSpinner, @NonNull RecyclerView timeSlotRv, @NonNull View view7) {
    this.rootView = rootView;
    this.actionCl = actionCl;
    this.backBtn = backBtn;
    this.closeIcon = closeIcon;
    this.dateFl = dateFl;
    this.datePrefixIv = datePrefixIv;
    this.dateSuffixIv = dateSuffixIv;
    this.dateTv = dateTv;
    this.headerCl = headerCl;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.nextBtn = nextBtn;
    this.roomFl = roomFl;
    this.roomSpinner = roomSpinner;
    this.timeSlotRv = timeSlotRv;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyTimeSlotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyTimeSlotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params. Attaching is a
    // separate addView step, done only when asked.
    View root = inflater.inflate(R.layout.hourly_time_slot_dialog, parent, false);
    // This branch needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyTimeSlotDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // A break anywhere in here reaches the throw after the block, with id still naming the failed
    // lookup. For example, if room_spinner is absent, twelve lookups succeed, the thirteenth sets
    // id to R.id.room_spinner and gets null, and that name is reported.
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

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_fl;
      FrameLayout dateFl = ViewBindings.findChildViewById(rootView, id);
      if (dateFl == null) {
        break missingId;
      }

      id = R.id.date_prefix_iv;
      ImageView datePrefixIv = ViewBindings.findChildViewById(rootView, id);
      if (datePrefixIv == null) {
        break missingId;
      }

      id = R.id.date_suffix_iv;
      ImageView dateSuffixIv = ViewBindings.findChildViewById(rootView, id);
      if (dateSuffixIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_ll;
      LinearLayout logoLl = ViewBindings.findChildViewById(rootView, id);
      if (logoLl == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.room_fl;
      FrameLayout roomFl = ViewBindings.findChildViewById(rootView, id);
      if (roomFl == null) {
        break missingId;
      }

      id = R.id.room_spinner;
      Spinner roomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roomSpinner == null) {
        break missingId;
      }

      id = R.id.time_slot_rv;
      RecyclerView timeSlotRv = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRv == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new HourlyTimeSlotDialogBinding((ConstraintLayout) rootView, actionCl, backBtn,
          closeIcon, dateFl, datePrefixIv, dateSuffixIv, dateTv, headerCl, logoIv, logoLl, nextBtn,
          roomFl, roomSpinner, timeSlotRv, view7);
    }
    // Resolves the failing id to its resource name so the message is readable, and fails with a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
