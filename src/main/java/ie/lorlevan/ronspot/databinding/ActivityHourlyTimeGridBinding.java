/*
 * View binding for the hourly time grid layout: inflate creates the layout's view tree, and bind
 * resolves its eight named children into final fields, so callers reach each view without
 * findViewById. bind either returns a complete object or throws NullPointerException naming the
 * first absent id, so a partly filled binding never exists. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityHourlyTimeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final Spinner roomSpinner;

  @NonNull
  public final RecyclerView timeSlotRv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityHourlyTimeGridBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull FrameLayout dateFl, @NonNull TextView dateTv, @NonNull AppCompatImageView logoIv,
      @NonNull Button nextBtn, @NonNull ImageView refreshIcon, @NonNull Spinner roomSpinner,
      @NonNull RecyclerView timeSlotRv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateFl = dateFl;
    this.dateTv = dateTv;
    this.logoIv = logoIv;
    this.nextBtn = nextBtn;
    this.refreshIcon = refreshIcon;
    this.roomSpinner = roomSpinner;
    this.timeSlotRv = timeSlotRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHourlyTimeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHourlyTimeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so the parent only supplies layout params and the
    // branch below decides attachment; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hourly_time_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHourlyTimeGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, with id still holding the
    // id of the missing view.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so the variable's type decides the cast; a view with this id
      // but an unrelated class fails with ClassCastException instead of being reported as missing.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.date_fl;
      FrameLayout dateFl = ViewBindings.findChildViewById(rootView, id);
      if (dateFl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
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

      // Reached only when all eight lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivityHourlyTimeGridBinding((ConstraintLayout) rootView, backBtn, dateFl, dateTv,
          logoIv, nextBtn, refreshIcon, roomSpinner, timeSlotRv);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
