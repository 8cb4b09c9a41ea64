/*
 * Gives typed access to the ten required child views of the fragment_search_bookings layout and
 * its RelativeLayout root. inflate creates the tree and hands its root to bind. bind finds each
 * view by id in a fixed order and throws on the first absent one; otherwise it passes them all to
 * the private constructor, which stores them in public final, never-null fields.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * View Binding object for views declared in the layout file
 * R.layout.fragment_search_bookings. This class provides direct access to the views in the layout.
 */
public final class FragmentSearchBookingsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the incoming view to RelativeLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled once, from a lookup that bind has already confirmed non-null, so
   * no field is null after construction.
   */
  @NonNull
  public final AppCompatImageView companyLogoIv;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final ImageView noRecordsIv;

  @NonNull
  public final AppCompatTextView noRecordsTv;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final AutoCompleteTextView userAutocompleteTv;

  @NonNull
  public final RecyclerView userRv;

  @NonNull
  public final MaterialButton zoneButton;

  /**
   * Reachable only through bind, which guarantees every argument is present; the constructor only
   * copies references.
   */
  private FragmentSearchBookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView companyLogoIv, @NonNull ImageView infoBtn,
      @NonNull LinearLayout infoLl, @NonNull LinearLayout logoLl,
      @NonNull ImageView noRecordsIv, @NonNull AppCompatTextView noRecordsTv,
      @NonNull ConstraintLayout searchCl, @NonNull AutoCompleteTextView userAutocompleteTv,
      @NonNull RecyclerView userRv, @NonNull MaterialButton zoneButton) {
    this.rootView = rootView;
    this.companyLogoIv = companyLogoIv;
    this.infoBtn = infoBtn;
    this.infoLl = infoLl;
    this.logoLl = logoLl;
    this.noRecordsIv = noRecordsIv;
    this.noRecordsTv = noRecordsTv;
    this.searchCl = searchCl;
    this.userAutocompleteTv = userAutocompleteTv;
    this.userRv = userRv;
    this.zoneButton = zoneButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back even when parent is given;
    // parent then only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_search_bookings, parent, false);
    // Setting attachToParent to true with a null parent fails here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so a missing-view exception
    // leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is reassigned before every lookup, so on failure it names the earliest missing view in
    // this order; if both no_records_tv and user_rv are absent, the message names no_records_tv.
    missingId: {
      id = R.id.company_logo_iv;
      AppCompatImageView companyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.logo_ll;
      LinearLayout logoLl = ViewBindings.findChildViewById(rootView, id);
      if (logoLl == null) {
        break missingId;
      }

      id = R.id.no_records_iv;
      ImageView noRecordsIv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsIv == null) {
        break missingId;
      }

      id = R.id.no_records_tv;
      AppCompatTextView noRecordsTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsTv == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ConstraintLayout searchCl = ViewBindings.findChildViewById(rootView, id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.user_autocomplete_tv;
      // The generic lookup result is cast to AutoCompleteTextView on assignment, so a view with
      // this id of another type throws ClassCastException rather than being reported as missing.
      AutoCompleteTextView userAutocompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (userAutocompleteTv == null) {
        break missingId;
      }

      id = R.id.user_rv;
      RecyclerView userRv = ViewBindings.findChildViewById(rootView, id);
      if (userRv == null) {
        break missingId;
      }

      id = R.id.zone_button;
      MaterialButton zoneButton = ViewBindings.findChildViewById(rootView, id);
      if (zoneButton == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentSearchBookingsBinding((RelativeLayout) rootView, companyLogoIv, infoBtn,
          infoLl, logoLl, noRecordsIv, noRecordsTv, searchCl, userAutocompleteTv, userRv,
          zoneButton);
    }
    // Maps the failed numeric id to its resource name, so the NullPointerException identifies
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
