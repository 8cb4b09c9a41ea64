/*
 * Holds typed references to the views of the fragment_q_r_canvas layout. An inflate overload
 * inflates the layout and hands its root to bind, or a caller invokes bind on a root that already
 * exists. bind looks up each required child in a fixed order and builds the binding through the
 * private constructor only when all are found; otherwise it throws, naming the first missing ID.
 * The final fields all point into the single tree whose RelativeLayout root getRoot returns.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import ie.lorlevan.ronspot.R;

/**
 * Implements ViewBinding so generic code can fetch the root; each public field matches one ID in
 * the layout, and none is optional.
 */
public final class FragmentQRCanvasBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot after bind has cast it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox empRoleToggleCb;

  /**
   * A ConstraintLayout Guideline is a positioning helper rather than visible content, yet bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton qrcanvasBackMenu;

  @NonNull
  public final AppCompatImageView qrcanvasCompanyLogo;

  @NonNull
  public final ImageView qrcanvasCredit;

  @NonNull
  public final TextView qrcanvasCreditCount;

  @NonNull
  public final ConstraintLayout qrcanvasCreditLayout;

  @NonNull
  public final TextView qrcanvasDate;

  @NonNull
  public final FrameLayout qrcanvasFrameLayout;

  @NonNull
  public final ConstraintLayout qrcanvasLinear1;

  @NonNull
  public final ImageView qrcanvasRefresh;

  @NonNull
  public final ImageView qrcanvasTag;

  @NonNull
  public final TextView qrcanvasTagCount;

  @NonNull
  public final ConstraintLayout qrcanvasTagLayout;

  @NonNull
  public final TextView qrcanvasZonename;

  /**
   * ZoomLayout comes from the com.otaliastudios.zoom library; the view with this ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomLayout qrcanvasZoomLayout;

  /**
   * Private, so only bind constructs instances, and only with lookups already checked for null.
   */
  private FragmentQRCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox empRoleToggleCb, @NonNull Guideline guideline8,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton qrcanvasBackMenu,
      @NonNull AppCompatImageView qrcanvasCompanyLogo, @NonNull ImageView qrcanvasCredit,
      @NonNull TextView qrcanvasCreditCount, @NonNull ConstraintLayout qrcanvasCreditLayout,
      @NonNull TextView qrcanvasDate, @NonNull FrameLayout qrcanvasFrameLayout,
      @NonNull ConstraintLayout qrcanvasLinear1, @NonNull ImageView qrcanvasRefresh,
      @NonNull ImageView qrcanvasTag, @NonNull TextView qrcanvasTagCount,
      @NonNull ConstraintLayout qrcanvasTagLayout, @NonNull TextView qrcanvasZonename,
      @NonNull ZoomLayout qrcanvasZoomLayout) {
    this.rootView = rootView;
    this.empRoleToggleCb = empRoleToggleCb;
    this.guideline8 = guideline8;
    this.linearLayout = linearLayout;
    this.qrcanvasBackMenu = qrcanvasBackMenu;
    this.qrcanvasCompanyLogo = qrcanvasCompanyLogo;
    this.qrcanvasCredit = qrcanvasCredit;
    this.qrcanvasCreditCount = qrcanvasCreditCount;
    this.qrcanvasCreditLayout = qrcanvasCreditLayout;
    this.qrcanvasDate = qrcanvasDate;
    this.qrcanvasFrameLayout = qrcanvasFrameLayout;
    this.qrcanvasLinear1 = qrcanvasLinear1;
    this.qrcanvasRefresh = qrcanvasRefresh;
    this.qrcanvasTag = qrcanvasTag;
    this.qrcanvasTagCount = qrcanvasTagCount;
    this.qrcanvasTagLayout = qrcanvasTagLayout;
    this.qrcanvasZonename = qrcanvasZonename;
    this.qrcanvasZoomLayout = qrcanvasZoomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentQRCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back; parent is passed only
    // so the root's layout params suit it.
    View root = inflater.inflate(R.layout.fragment_q_r_canvas, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called whether or not the root was attached, so a missing child throws here even after the
    // root has been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout and searches under it by ID; success needs every
   * ID found with the declared type.
   */
  @NonNull
  public static FragmentQRCanvasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this labelled block to the throw below, and id is set
    // before each lookup so it names the failure. For example, if emp_role_toggle_cb resolves but
    // guideline8 does not, id is R.id.guideline8 when the block exits.
    missingId: {
      id = R.id.emp_role_toggle_cb;
      // The generic lookup is cast at this assignment, so a view with this ID that is not a
      // CheckBox throws ClassCastException rather than breaking out.
      CheckBox empRoleToggleCb = ViewBindings.findChildViewById(rootView, id);
      if (empRoleToggleCb == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.qrcanvas_back_menu;
      ImageButton qrcanvasBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasBackMenu == null) {
        break missingId;
      }

      id = R.id.qrcanvas_company_logo;
      AppCompatImageView qrcanvasCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasCompanyLogo == null) {
        break missingId;
      }

      id = R.id.qrcanvas_credit;
      ImageView qrcanvasCredit = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasCredit == null) {
        break missingId;
      }

      id = R.id.qrcanvas_credit_count;
      TextView qrcanvasCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasCreditCount == null) {
        break missingId;
      }

      id = R.id.qrcanvas_credit_layout;
      ConstraintLayout qrcanvasCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasCreditLayout == null) {
        break missingId;
      }

      id = R.id.qrcanvas_date;
      TextView qrcanvasDate = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasDate == null) {
        break missingId;
      }

      id = R.id.qrcanvas_frameLayout;
      FrameLayout qrcanvasFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasFrameLayout == null) {
        break missingId;
      }

      id = R.id.qrcanvas_linear1;
      ConstraintLayout qrcanvasLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasLinear1 == null) {
        break missingId;
      }

      id = R.id.qrcanvas_refresh;
      ImageView qrcanvasRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasRefresh == null) {
        break missingId;
      }

      id = R.id.qrcanvas_tag;
      ImageView qrcanvasTag = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasTag == null) {
        break missingId;
      }

      id = R.id.qrcanvas_tag_count;
      TextView qrcanvasTagCount = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasTagCount == null) {
        break missingId;
      }

      id = R.id.qrcanvas_tag_layout;
      ConstraintLayout qrcanvasTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasTagLayout == null) {
        break missingId;
      }

      id = R.id.qrcanvas_zonename;
      TextView qrcanvasZonename = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasZonename == null) {
        break missingId;
      }

      id = R.id.qrcanvas_zoomLayout;
      ZoomLayout qrcanvasZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcanvasZoomLayout == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout, and the arguments must stay in the constructor's
      // alphabetical field order.
      return new FragmentQRCanvasBinding((RelativeLayout) rootView, empRoleToggleCb, guideline8,
          linearLayout, qrcanvasBackMenu, qrcanvasCompanyLogo, qrcanvasCredit, qrcanvasCreditCount,
          qrcanvasCreditLayout, qrcanvasDate, qrcanvasFrameLayout, qrcanvasLinear1, qrcanvasRefresh,
          qrcanvasTag, qrcanvasTagCount, qrcanvasTagLayout, qrcanvasZonename, qrcanvasZoomLayout);
    }
    // Turns the failing numeric ID into its full resource name, so the NullPointerException below
    // names the absent view; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
