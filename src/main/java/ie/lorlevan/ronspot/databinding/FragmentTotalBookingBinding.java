/*
 * Gives typed access to the views of the fragment_total_booking layout: its root ConstraintLayout
 * and thirteen child views, among them the date row pieces, a RecyclerView and a no-records
 * TextView. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so an instance is built only after all thirteen children have been found under the
 * root. Every field is final, so one instance stays tied to one inflated tree for its whole life.
 * To show another tree, make a new binding.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * An instance holds nothing except view references. Callers read the children through the public
 * fields and hand getRoot to whatever displays the layout.
 */
public final class FragmentTotalBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backImageBtn;

  @NonNull
  public final MaterialButton btnToMap;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final ImageView dateSuffixIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout gridConstraint;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final TextView noRecordsTv;

  @NonNull
  public final LinearLayout optionsLl;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final RecyclerView rvTotalBookings;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, which
   * throws before reaching here if any lookup fails.
   */
  private FragmentTotalBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backImageBtn, @NonNull MaterialButton btnToMap,
      @NonNull FrameLayout dateFl, @NonNull ImageView datePrefixIv, @NonNull ImageView dateSuffixIv,
      @NonNull TextView dateTv, @NonNull ConstraintLayout gridConstraint,
      @NonNull AppCompatImageView logoIv, @NonNull LinearLayout logoLl,
      @NonNull TextView noRecordsTv, @NonNull LinearLayout optionsLl,
      @NonNull ImageView refreshIv, @NonNull RecyclerView rvTotalBookings) {
    this.rootView = rootView;
    this.backImageBtn = backImageBtn;
    this.btnToMap = btnToMap;
    this.dateFl = dateFl;
    this.datePrefixIv = datePrefixIv;
    this.dateSuffixIv = dateSuffixIv;
    this.dateTv = dateTv;
    this.gridConstraint = gridConstraint;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.noRecordsTv = noRecordsTv;
    this.optionsLl = optionsLl;
    this.refreshIv = refreshIv;
    this.rvTotalBookings = rvTotalBookings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout, so each public
    // field refers to a view that bind found under this root.
    return rootView;
  }

  @NonNull
  public static FragmentTotalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching layout
    // params. Attaching, if asked for, happens below with addView, and bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_total_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalBookingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // Any break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the view that was not found. For example, if date_tv is absent, the first five
    // lookups succeed, id is set to R.id.date_tv, that lookup returns null, and the exception
    // names date_tv.
    missingId: {
      id = R.id.back_image_btn;
      ImageButton backImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImageBtn == null) {
        break missingId;
      }

      id = R.id.btn_to_map;
      MaterialButton btnToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnToMap == null) {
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

      id = R.id.grid_constraint;
      ConstraintLayout gridConstraint = ViewBindings.findChildViewById(rootView, id);
      if (gridConstraint == null) {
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

      id = R.id.no_records_tv;
      TextView noRecordsTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsTv == null) {
        break missingId;
      }

      id = R.id.options_ll;
      LinearLayout optionsLl = ViewBindings.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.rv_total_bookings;
      RecyclerView rvTotalBookings = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalBookings == null) {
        break missingId;
      }

      return new FragmentTotalBookingBinding((ConstraintLayout) rootView, backImageBtn, btnToMap,
          dateFl, datePrefixIv, dateSuffixIv, dateTv, gridConstraint, logoIv, logoLl, noRecordsTv,
          optionsLl, refreshIv, rvTotalBookings);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id. The failure is raised as a NullPointerException rather than returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
