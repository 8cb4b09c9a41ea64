/*
 * Wraps one inflated fragment_grid layout and exposes its RelativeLayout root and 24 named child
 * views as final fields. Control enters through either inflate overload, which builds the view
 * tree from the layout resource and hands its root to bind. bind can also be called directly on a
 * tree that already exists. bind looks each child up by resource id in a fixed order and calls the
 * private constructor only when every one is present, so a returned instance never holds a null
 * view. The instance stores these references and keeps no other state.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import ie.lorlevan.ronspot.R;

/**
 * Every field is final and assigned once, so a binding stays tied to the tree it was built from; a
 * newly inflated layout needs a new binding.
 */
public final class FragmentGridBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backImageBtn;

  @NonNull
  public final ConstraintLayout creditCl;

  @NonNull
  public final TextView creditCountTv;

  @NonNull
  public final ImageView creditIv;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final ImageView dateSuffixIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CheckBox empRoleToggleCb;

  @NonNull
  public final ConstraintLayout gridConstraint;

  @NonNull
  public final ConstraintLayout gridLinear1;

  @NonNull
  public final RecyclerView gridRv;

  @NonNull
  public final ConstraintLayout gridTagLayout;

  /**
   * A ConstraintLayout Guideline is still a View, so bind finds it and checks it for null just
   * like the visible children.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final ImageButton menuImageBtn;

  @NonNull
  public final Spinner parkSpinner;

  @NonNull
  public final RelativeLayout parkSpinnerLayout;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView tagCountTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final Spinner teamSpinner;

  @NonNull
  public final RelativeLayout teamSpinnerLayout;

  /**
   * Comes from the com.otaliastudios.zoom library rather than the platform, but bind treats it
   * like any other required view, so the layout must declare it under the zoomLayout id.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so bind is the only path that creates a binding; it stores the references it receives
   * without checking them and relies on bind's null checks.
   */
  private FragmentGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backImageBtn,
      @NonNull ConstraintLayout creditCl, @NonNull TextView creditCountTv,
      @NonNull ImageView creditIv, @NonNull FrameLayout dateFl, @NonNull ImageView datePrefixIv,
      @NonNull ImageView dateSuffixIv, @NonNull TextView dateTv, @NonNull CheckBox empRoleToggleCb,
      @NonNull ConstraintLayout gridConstraint, @NonNull ConstraintLayout gridLinear1,
      @NonNull RecyclerView gridRv, @NonNull ConstraintLayout gridTagLayout,
      @NonNull Guideline guideline8, @NonNull AppCompatImageView logoIv,
      @NonNull ImageButton menuImageBtn, @NonNull Spinner parkSpinner,
      @NonNull RelativeLayout parkSpinnerLayout, @NonNull ImageView refreshIv,
      @NonNull TextView tagCountTv, @NonNull ImageView tagIv, @NonNull Spinner teamSpinner,
      @NonNull RelativeLayout teamSpinnerLayout, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.backImageBtn = backImageBtn;
    this.creditCl = creditCl;
    this.creditCountTv = creditCountTv;
    this.creditIv = creditIv;
    this.dateFl = dateFl;
    this.datePrefixIv = datePrefixIv;
    this.dateSuffixIv = dateSuffixIv;
    this.dateTv = dateTv;
    this.empRoleToggleCb = empRoleToggleCb;
    this.gridConstraint = gridConstraint;
    this.gridLinear1 = gridLinear1;
    this.gridRv = gridRv;
    this.gridTagLayout = gridTagLayout;
    this.guideline8 = guideline8;
    this.logoIv = logoIv;
    this.menuImageBtn = menuImageBtn;
    this.parkSpinner = parkSpinner;
    this.parkSpinnerLayout = parkSpinnerLayout;
    this.refreshIv = refreshIv;
    this.tagCountTv = tagCountTv;
    this.tagIv = tagIv;
    this.teamSpinner = teamSpinner;
    this.teamSpinnerLayout = teamSpinnerLayout;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need parent LayoutParams are
   * dropped and the root is left detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching is requested, because an attaching
    // LayoutInflater call returns the parent rather than the new root, and bind needs the layout's
    // own root; a given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_grid, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each search, so when several views
      // are missing only the first in this order is reported; for example, if both credit_iv and
      // date_tv are absent, the error names credit_iv.
      id = R.id.back_image_btn;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // a root carrying one of these ids does not satisfy the check.
      ImageButton backImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImageBtn == null) {
        break missingId;
      }

      id = R.id.credit_cl;
      ConstraintLayout creditCl = ViewBindings.findChildViewById(rootView, id);
      if (creditCl == null) {
        break missingId;
      }

      id = R.id.credit_count_tv;
      TextView creditCountTv = ViewBindings.findChildViewById(rootView, id);
      if (creditCountTv == null) {
        break missingId;
      }

      id = R.id.credit_iv;
      ImageView creditIv = ViewBindings.findChildViewById(rootView, id);
      if (creditIv == null) {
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

      id = R.id.emp_role_toggle_cb;
      CheckBox empRoleToggleCb = ViewBindings.findChildViewById(rootView, id);
      if (empRoleToggleCb == null) {
        break missingId;
      }

      id = R.id.grid_constraint;
      ConstraintLayout gridConstraint = ViewBindings.findChildViewById(rootView, id);
      if (gridConstraint == null) {
        break missingId;
      }

      id = R.id.grid_linear1;
      ConstraintLayout gridLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (gridLinear1 == null) {
        break missingId;
      }

      id = R.id.grid_rv;
      RecyclerView gridRv = ViewBindings.findChildViewById(rootView, id);
      if (gridRv == null) {
        break missingId;
      }

      id = R.id.grid_tag_layout;
      ConstraintLayout gridTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridTagLayout == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.menu_image_btn;
      ImageButton menuImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuImageBtn == null) {
        break missingId;
      }

      id = R.id.park_spinner;
      Spinner parkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parkSpinner == null) {
        break missingId;
      }

      id = R.id.park_spinner_layout;
      RelativeLayout parkSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.tag_count_tv;
      TextView tagCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tagCountTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.team_spinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      id = R.id.team_spinner_layout;
      RelativeLayout teamSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a tree with another root type
      // passes every lookup and then throws ClassCastException here.
      return new FragmentGridBinding((RelativeLayout) rootView, backImageBtn, creditCl,
          creditCountTv, creditIv, dateFl, datePrefixIv, dateSuffixIv, dateTv, empRoleToggleCb,
          gridConstraint, gridLinear1, gridRv, gridTagLayout, guideline8, logoIv, menuImageBtn,
          parkSpinner, parkSpinnerLayout, refreshIv, tagCountTv, tagIv, teamSpinner,
          teamSpinnerLayout, zoomLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails as soon as bind is called, not when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
