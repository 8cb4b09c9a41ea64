/*
 * Gives typed, non-null access to the seventeen required child views of the fragment_q_r_grid
 * layout and its RelativeLayout root. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves every required id in turn, then the private constructor stores the
 * results in public final fields. Beyond these references the object holds no state and does no
 * further work, so callers simply read the fields, or call getRoot to show the tree.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import ie.lorlevan.ronspot.R;

public final class FragmentQRGridBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot; it is typed RelativeLayout
   * because bind casts the incoming view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once, by the constructor, from a lookup in bind that succeeded,
   * so none of them is ever null once an instance exists.
   */
  @NonNull
  public final RecyclerView deskRecyclerView;

  @NonNull
  public final CheckBox empRoleToggleCb;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton qrgridBackMenu;

  @NonNull
  public final AppCompatImageView qrgridCompanyLogo;

  @NonNull
  public final ImageView qrgridCredit;

  @NonNull
  public final TextView qrgridCreditCount;

  @NonNull
  public final ConstraintLayout qrgridCreditLayout;

  @NonNull
  public final TextView qrgridDate;

  @NonNull
  public final ConstraintLayout qrgridLinear1;

  @NonNull
  public final ImageView qrgridRefresh;

  @NonNull
  public final ImageView qrgridTag;

  @NonNull
  public final TextView qrgridTagCount;

  @NonNull
  public final ConstraintLayout qrgridTagLayout;

  @NonNull
  public final TextView qrgridZonename;

  @NonNull
  public final ZoomLayout zoomLayoutIDDesk;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just copies the references and checks nothing.
   */
  private FragmentQRGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView deskRecyclerView, @NonNull CheckBox empRoleToggleCb,
      @NonNull Guideline guideline8, @NonNull LinearLayout linearLayout,
      @NonNull ImageButton qrgridBackMenu, @NonNull AppCompatImageView qrgridCompanyLogo,
      @NonNull ImageView qrgridCredit, @NonNull TextView qrgridCreditCount,
      @NonNull ConstraintLayout qrgridCreditLayout, @NonNull TextView qrgridDate,
      @NonNull ConstraintLayout qrgridLinear1, @NonNull ImageView qrgridRefresh,
      @NonNull ImageView qrgridTag, @NonNull TextView qrgridTagCount,
      @NonNull ConstraintLayout qrgridTagLayout, @NonNull TextView qrgridZonename,
      @NonNull ZoomLayout zoomLayoutIDDesk) {
    this.rootView = rootView;
    this.deskRecyclerView = deskRecyclerView;
    this.empRoleToggleCb = empRoleToggleCb;
    this.guideline8 = guideline8;
    this.linearLayout = linearLayout;
    this.qrgridBackMenu = qrgridBackMenu;
    this.qrgridCompanyLogo = qrgridCompanyLogo;
    this.qrgridCredit = qrgridCredit;
    this.qrgridCreditCount = qrgridCreditCount;
    this.qrgridCreditLayout = qrgridCreditLayout;
    this.qrgridDate = qrgridDate;
    this.qrgridLinear1 = qrgridLinear1;
    this.qrgridRefresh = qrgridRefresh;
    this.qrgridTag = qrgridTag;
    this.qrgridTagCount = qrgridTagCount;
    this.qrgridTagLayout = qrgridTagLayout;
    this.qrgridZonename = qrgridZonename;
    this.zoomLayoutIDDesk = zoomLayoutIDDesk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind: the layout root, which is also the child
    // added to the parent when attaching was requested.
    return rootView;
  }

  @NonNull
  public static FragmentQRGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching is done separately so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_q_r_grid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQRGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in a fixed order and id always holds the one being tried, so when several views
    // are absent only the earliest is reported; if both qrgrid_date and qrgrid_tag are missing,
    // the message names qrgrid_date.
    missingId: {
      id = R.id.deskRecyclerView;
      // The generic result is cast to the local's declared type on assignment, so a view with this
      // id but a different class throws ClassCastException before the null check is reached.
      RecyclerView deskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deskRecyclerView == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.qrgrid_back_menu;
      ImageButton qrgridBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (qrgridBackMenu == null) {
        break missingId;
      }

      id = R.id.qrgrid_company_logo;
      AppCompatImageView qrgridCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrgridCompanyLogo == null) {
        break missingId;
      }

      id = R.id.qrgrid_credit;
      ImageView qrgridCredit = ViewBindings.findChildViewById(rootView, id);
      if (qrgridCredit == null) {
        break missingId;
      }

      id = R.id.qrgrid_credit_count;
      TextView qrgridCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (qrgridCreditCount == null) {
        break missingId;
      }

      id = R.id.qrgrid_credit_layout;
      ConstraintLayout qrgridCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrgridCreditLayout == null) {
        break missingId;
      }

      id = R.id.qrgrid_date;
      TextView qrgridDate = ViewBindings.findChildViewById(rootView, id);
      if (qrgridDate == null) {
        break missingId;
      }

      id = R.id.qrgrid_linear1;
      ConstraintLayout qrgridLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (qrgridLinear1 == null) {
        break missingId;
      }

      id = R.id.qrgrid_refresh;
      ImageView qrgridRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrgridRefresh == null) {
        break missingId;
      }

      id = R.id.qrgrid_tag;
      ImageView qrgridTag = ViewBindings.findChildViewById(rootView, id);
      if (qrgridTag == null) {
        break missingId;
      }

      id = R.id.qrgrid_tag_count;
      TextView qrgridTagCount = ViewBindings.findChildViewById(rootView, id);
      if (qrgridTagCount == null) {
        break missingId;
      }

      id = R.id.qrgrid_tag_layout;
      ConstraintLayout qrgridTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrgridTagLayout == null) {
        break missingId;
      }

      id = R.id.qrgrid_zonename;
      TextView qrgridZonename = ViewBindings.findChildViewById(rootView, id);
      if (qrgridZonename == null) {
        break missingId;
      }

      id = R.id.zoomLayoutIDDesk;
      ZoomLayout zoomLayoutIDDesk = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayoutIDDesk == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentQRGridBinding((RelativeLayout) rootView, deskRecyclerView, empRoleToggleCb,
          guideline8, linearLayout, qrgridBackMenu, qrgridCompanyLogo, qrgridCredit,
          qrgridCreditCount, qrgridCreditLayout, qrgridDate, qrgridLinear1, qrgridRefresh,
          qrgridTag, qrgridTagCount, qrgridTagLayout, qrgridZonename, zoomLayoutIDDesk);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the missing name, and no partially bound
    // object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
