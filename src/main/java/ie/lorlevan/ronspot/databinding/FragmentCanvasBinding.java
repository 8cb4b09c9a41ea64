/*
 * Gives typed, non-null references to the views of the canvas fragment layout, whose root is a
 * RelativeLayout. inflate loads R.layout.fragment_canvas and hands the root to bind. bind resolves
 * each required child by id in a fixed order. It either constructs the binding or throws
 * NullPointerException naming the first id not found. Fields are final and set only by the private
 * constructor, so a binding holds every listed view or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import ie.lorlevan.ronspot.R;

/**
 * Only bind and the inflate overloads can create an instance, since the constructor is private.
 */
public final class FragmentCanvasBinding implements ViewBinding {
  /**
   * Root kept private and handed out by getRoot with its RelativeLayout type, matching the cast
   * made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton canvasBackMenu;

  @NonNull
  public final AppCompatImageView canvasCompanyLogo;

  @NonNull
  public final ConstraintLayout canvasConstraint;

  @NonNull
  public final ImageView canvasCredit;

  @NonNull
  public final TextView canvasCreditCount;

  @NonNull
  public final ConstraintLayout canvasCreditLayout;

  @NonNull
  public final FrameLayout canvasFrameLayout;

  /**
   * Typed ConstraintLayout rather than LinearLayout, so LinearLayout-specific calls such as
   * orientation do not apply to it.
   */
  @NonNull
  public final ConstraintLayout canvasLinear1;

  @NonNull
  public final ImageButton canvasOptionsMenu;

  @NonNull
  public final ImageView canvasRefresh;

  @NonNull
  public final ImageView canvasTag;

  @NonNull
  public final TextView canvasTagCount;

  @NonNull
  public final ConstraintLayout canvasTagLayout;

  @NonNull
  public final ZoomLayout canvasZoomLayout;

  @NonNull
  public final ImageView dateDrawableImage;

  @NonNull
  public final ImageView dateSpinnerImage;

  @NonNull
  public final FrameLayout dateSpinnerLayout;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final CheckBox empRoleToggleCb;

  /**
   * A ConstraintLayout Guideline only positions sibling views and draws nothing, yet it is looked
   * up like the others and its absence also makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Spinner parkSpinner;

  @NonNull
  public final RelativeLayout parkSpinnerLayout;

  /**
   * Resolved through R.id.team_spinner, the same id the calendar binding uses; each lookup is
   * limited to the views under its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final Spinner teamSpinner;

  @NonNull
  public final RelativeLayout teamSpinnerLayout;

  /**
   * Parameters are positional and several share a type, such as the ImageView, ConstraintLayout
   * and RelativeLayout groups, so this order must match the call in bind exactly or views land in
   * the wrong fields.
   */
  private FragmentCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton canvasBackMenu, @NonNull AppCompatImageView canvasCompanyLogo,
      @NonNull ConstraintLayout canvasConstraint, @NonNull ImageView canvasCredit,
      @NonNull TextView canvasCreditCount, @NonNull ConstraintLayout canvasCreditLayout,
      @NonNull FrameLayout canvasFrameLayout, @NonNull ConstraintLayout canvasLinear1,
      @NonNull ImageButton canvasOptionsMenu, @NonNull ImageView canvasRefresh,
      @NonNull ImageView canvasTag, @NonNull TextView canvasTagCount,
      @NonNull ConstraintLayout canvasTagLayout, @NonNull ZoomLayout canvasZoomLayout,
      @NonNull ImageView dateDrawableImage, @NonNull ImageView dateSpinnerImage,
      @NonNull FrameLayout dateSpinnerLayout, @NonNull TextView dateTextview,
      @NonNull CheckBox empRoleToggleCb, @NonNull Guideline guideline8, @NonNull Spinner parkSpinner,
      @NonNull RelativeLayout parkSpinnerLayout, @NonNull Spinner teamSpinner,
      @NonNull RelativeLayout teamSpinnerLayout) {
    this.rootView = rootView;
    this.canvasBackMenu = canvasBackMenu;
    this.canvasCompanyLogo = canvasCompanyLogo;
    this.canvasConstraint = canvasConstraint;
    this.canvasCredit = canvasCredit;
    this.canvasCreditCount = canvasCreditCount;
    this.canvasCreditLayout = canvasCreditLayout;
    this.canvasFrameLayout = canvasFrameLayout;
    this.canvasLinear1 = canvasLinear1;
    this.canvasOptionsMenu = canvasOptionsMenu;
    this.canvasRefresh = canvasRefresh;
    this.canvasTag = canvasTag;
    this.canvasTagCount = canvasTagCount;
    this.canvasTagLayout = canvasTagLayout;
    this.canvasZoomLayout = canvasZoomLayout;
    this.dateDrawableImage = dateDrawableImage;
    this.dateSpinnerImage = dateSpinnerImage;
    this.dateSpinnerLayout = dateSpinnerLayout;
    this.dateTextview = dateTextview;
    this.empRoleToggleCb = empRoleToggleCb;
    this.guideline8 = guideline8;
    this.parkSpinner = parkSpinner;
    this.parkSpinnerLayout = parkSpinnerLayout;
    this.teamSpinner = teamSpinner;
    this.teamSpinnerLayout = teamSpinnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same stored root on every call, typed as RelativeLayout so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, since LayoutInflater has no
    // container to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    // parent must not be null when attachToParent is true, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed; a full
    // match returns inside the block and never reaches the lines after it.
    missingId: {
      // Lookups stop at the first miss in this order: if both canvas_back_menu and
      // team_spinner_layout were absent, canvas_back_menu is checked first and is the one
      // reported.
      id = R.id.canvas_back_menu;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which the null check here turns into a break.
      ImageButton canvasBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (canvasBackMenu == null) {
        break missingId;
      }

      id = R.id.canvas_company_logo;
      AppCompatImageView canvasCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (canvasCompanyLogo == null) {
        break missingId;
      }

      id = R.id.canvas_constraint;
      ConstraintLayout canvasConstraint = ViewBindings.findChildViewById(rootView, id);
      if (canvasConstraint == null) {
        break missingId;
      }

      id = R.id.canvas_credit;
      ImageView canvasCredit = ViewBindings.findChildViewById(rootView, id);
      if (canvasCredit == null) {
        break missingId;
      }

      id = R.id.canvas_credit_count;
      TextView canvasCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (canvasCreditCount == null) {
        break missingId;
      }

      id = R.id.canvas_credit_layout;
      ConstraintLayout canvasCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasCreditLayout == null) {
        break missingId;
      }

      id = R.id.canvas_frameLayout;
      FrameLayout canvasFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasFrameLayout == null) {
        break missingId;
      }

      id = R.id.canvas_linear1;
      ConstraintLayout canvasLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (canvasLinear1 == null) {
        break missingId;
      }

      id = R.id.canvas_options_menu;
      ImageButton canvasOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (canvasOptionsMenu == null) {
        break missingId;
      }

      id = R.id.canvas_refresh;
      ImageView canvasRefresh = ViewBindings.findChildViewById(rootView, id);
      if (canvasRefresh == null) {
        break missingId;
      }

      id = R.id.canvas_tag;
      ImageView canvasTag = ViewBindings.findChildViewById(rootView, id);
      if (canvasTag == null) {
        break missingId;
      }

      id = R.id.canvas_tag_count;
      TextView canvasTagCount = ViewBindings.findChildViewById(rootView, id);
      if (canvasTagCount == null) {
        break missingId;
      }

      id = R.id.canvas_tag_layout;
      ConstraintLayout canvasTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasTagLayout == null) {
        break missingId;
      }

      id = R.id.canvas_zoomLayout;
      ZoomLayout canvasZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasZoomLayout == null) {
        break missingId;
      }

      id = R.id.date_drawable_image;
      ImageView dateDrawableImage = ViewBindings.findChildViewById(rootView, id);
      if (dateDrawableImage == null) {
        break missingId;
      }

      id = R.id.date_spinner_image;
      ImageView dateSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinnerImage == null) {
        break missingId;
      }

      id = R.id.date_spinner_layout;
      FrameLayout dateSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.emp_role_toggle_cb;
      CheckBox empRoleToggleCb = ViewBindings.findChildViewById(rootView, id);
      if (empRoleToggleCb == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentCanvasBinding((RelativeLayout) rootView, canvasBackMenu,
          canvasCompanyLogo, canvasConstraint, canvasCredit, canvasCreditCount, canvasCreditLayout,
          canvasFrameLayout, canvasLinear1, canvasOptionsMenu, canvasRefresh, canvasTag,
          canvasTagCount, canvasTagLayout, canvasZoomLayout, dateDrawableImage, dateSpinnerImage,
          dateSpinnerLayout, dateTextview, empRoleToggleCb, guideline8, parkSpinner,
          parkSpinnerLayout, teamSpinner, teamSpinnerLayout);
    }
    // Converts the failing numeric id into its full resource name, ending for example in
    // id/canvas_back_menu, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // This path always throws, so bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
