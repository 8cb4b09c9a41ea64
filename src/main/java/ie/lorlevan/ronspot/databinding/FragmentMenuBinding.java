/*
 * Holds typed references to the views of the fragment_menu layout, so callers reach each one
 * without repeated lookups. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a root inflated elsewhere.
 * bind resolves every required child in a fixed order and only then calls the private constructor;
 * on the first absent ID it throws instead, so no instance ever has an unset field. All fields are
 * final and point into the one tree whose RelativeLayout root getRoot returns.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Most public fields come in groups of a
 * ConstraintLayout, an ImageView, a TextView and a plain View that share one prefix
 * (changePassword, empRoles, logout, notification, profile, support, zoneInformation).
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it was given to
   * RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout changePasswordCl;

  @NonNull
  public final ImageView changePasswordIv;

  @NonNull
  public final TextView changePasswordTv;

  @NonNull
  public final View changePasswordV;

  /**
   * Typed as AppCompatImageView like infoBtn, so the view behind this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView companyLogoIv;

  @NonNull
  public final ConstraintLayout empRolesCl;

  @NonNull
  public final ImageView empRolesIv;

  @NonNull
  public final TextView empRolesTv;

  @NonNull
  public final View empRolesV;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final ConstraintLayout logoutCl;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final View logoutV;

  @NonNull
  public final ConstraintLayout notificationCl;

  @NonNull
  public final ImageView notificationIv;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final View notificationV;

  @NonNull
  public final ConstraintLayout profileCl;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView profileTv;

  @NonNull
  public final View profileV;

  @NonNull
  public final ConstraintLayout supportCl;

  @NonNull
  public final ImageView supportIv;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final View supportV;

  /**
   * Unprefixed plain View filled from R.id.view; it is required like every other field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout zoneInformationCl;

  @NonNull
  public final ImageView zoneInformationIv;

  @NonNull
  public final TextView zoneInformationTv;

  @NonNull
  public final View zoneInformationV;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout changePasswordCl, @NonNull ImageView changePasswordIv,
      @NonNull TextView changePasswordTv, @NonNull View changePasswordV,
      @NonNull AppCompatImageView companyLogoIv, @NonNull ConstraintLayout empRolesCl,
      @NonNull ImageView empRolesIv, @NonNull TextView empRolesTv, @NonNull View empRolesV,
      @NonNull AppCompatImageView infoBtn, @NonNull LinearLayout infoLl,
      @NonNull LinearLayout logoLl, @NonNull ConstraintLayout logoutCl,
      @NonNull ImageView logoutIv, @NonNull TextView logoutText, @NonNull View logoutV,
      @NonNull ConstraintLayout notificationCl, @NonNull ImageView notificationIv,
      @NonNull TextView notificationText, @NonNull View notificationV,
      @NonNull ConstraintLayout profileCl, @NonNull ImageView profileIv,
      @NonNull TextView profileTv, @NonNull View profileV, @NonNull ConstraintLayout supportCl,
      @NonNull ImageView supportIv, @NonNull TextView supportText, @NonNull View supportV,
      @NonNull View view, @NonNull ConstraintLayout zoneInformationCl,
      @NonNull ImageView zoneInformationIv, @NonNull TextView zoneInformationTv,
      @NonNull View zoneInformationV) {
    this.rootView = rootView;
    this.changePasswordCl = changePasswordCl;
    this.changePasswordIv = changePasswordIv;
    this.changePasswordTv = changePasswordTv;
    this.changePasswordV = changePasswordV;
    this.companyLogoIv = companyLogoIv;
    this.empRolesCl = empRolesCl;
    this.empRolesIv = empRolesIv;
    this.empRolesTv = empRolesTv;
    this.empRolesV = empRolesV;
    this.infoBtn = infoBtn;
    this.infoLl = infoLl;
    this.logoLl = logoLl;
    this.logoutCl = logoutCl;
    this.logoutIv = logoutIv;
    this.logoutText = logoutText;
    this.logoutV = logoutV;
    this.notificationCl = notificationCl;
    this.notificationIv = notificationIv;
    this.notificationText = notificationText;
    this.notificationV = notificationV;
    this.profileCl = profileCl;
    this.profileIv = profileIv;
    this.profileTv = profileTv;
    this.profileV = profileV;
    this.supportCl = supportCl;
    this.supportIv = supportIv;
    this.supportText = supportText;
    this.supportV = supportV;
    this.view = view;
    this.zoneInformationCl = zoneInformationCl;
    this.zoneInformationIv = zoneInformationIv;
    this.zoneInformationTv = zoneInformationTv;
    this.zoneInformationV = zoneInformationV;
  }

  /**
   * Covariant override that returns the RelativeLayout type instead of View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not added anywhere and gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent; parent is still passed so the root's layout params are built for that parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's RelativeLayout, which is
    // what bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached; if a child is missing, bind throws here, and an
    // attached root has by then already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; each lookup searches under rootView by ID, and the
   * call succeeds only if every required ID resolves to a view of the declared type.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block serves as a forward jump: each null check breaks to the throw below it,
    // and only falling through to the end returns a binding. id is reassigned before each lookup,
    // so after a break it holds the ID that failed. For example, if change_password_cl resolves
    // but change_password_iv does not, id equals R.id.change_password_iv when the block exits.
    missingId: {
      id = R.id.change_password_cl;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with a matching ID but the wrong class throws ClassCastException
      // instead of breaking out.
      ConstraintLayout changePasswordCl = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordCl == null) {
        break missingId;
      }

      id = R.id.change_password_iv;
      ImageView changePasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordIv == null) {
        break missingId;
      }

      id = R.id.change_password_tv;
      TextView changePasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTv == null) {
        break missingId;
      }

      id = R.id.change_password_v;
      View changePasswordV = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordV == null) {
        break missingId;
      }

      id = R.id.company_logo_iv;
      AppCompatImageView companyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv == null) {
        break missingId;
      }

      id = R.id.emp_roles_cl;
      ConstraintLayout empRolesCl = ViewBindings.findChildViewById(rootView, id);
      if (empRolesCl == null) {
        break missingId;
      }

      id = R.id.emp_roles_iv;
      ImageView empRolesIv = ViewBindings.findChildViewById(rootView, id);
      if (empRolesIv == null) {
        break missingId;
      }

      id = R.id.emp_roles_tv;
      TextView empRolesTv = ViewBindings.findChildViewById(rootView, id);
      if (empRolesTv == null) {
        break missingId;
      }

      id = R.id.emp_roles_v;
      View empRolesV = ViewBindings.findChildViewById(rootView, id);
      if (empRolesV == null) {
        break missingId;
      }

      id = R.id.info_btn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.logout_cl;
      ConstraintLayout logoutCl = ViewBindings.findChildViewById(rootView, id);
      if (logoutCl == null) {
        break missingId;
      }

      id = R.id.logout_iv;
      ImageView logoutIv = ViewBindings.findChildViewById(rootView, id);
      if (logoutIv == null) {
        break missingId;
      }

      // logoutText, notificationText and supportText are camelCase IDs, while their neighbours use
      // underscores; each lookup must match the layout's ID exactly, so renaming only one side
      // makes bind throw.
      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.logout_v;
      View logoutV = ViewBindings.findChildViewById(rootView, id);
      if (logoutV == null) {
        break missingId;
      }

      id = R.id.notification_cl;
      ConstraintLayout notificationCl = ViewBindings.findChildViewById(rootView, id);
      if (notificationCl == null) {
        break missingId;
      }

      id = R.id.notification_iv;
      ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_v;
      View notificationV = ViewBindings.findChildViewById(rootView, id);
      if (notificationV == null) {
        break missingId;
      }

      id = R.id.profile_cl;
      ConstraintLayout profileCl = ViewBindings.findChildViewById(rootView, id);
      if (profileCl == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.profile_tv;
      TextView profileTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTv == null) {
        break missingId;
      }

      id = R.id.profile_v;
      View profileV = ViewBindings.findChildViewById(rootView, id);
      if (profileV == null) {
        break missingId;
      }

      id = R.id.support_cl;
      ConstraintLayout supportCl = ViewBindings.findChildViewById(rootView, id);
      if (supportCl == null) {
        break missingId;
      }

      id = R.id.support_iv;
      ImageView supportIv = ViewBindings.findChildViewById(rootView, id);
      if (supportIv == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.support_v;
      View supportV = ViewBindings.findChildViewById(rootView, id);
      if (supportV == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zone_information_cl;
      ConstraintLayout zoneInformationCl = ViewBindings.findChildViewById(rootView, id);
      if (zoneInformationCl == null) {
        break missingId;
      }

      id = R.id.zone_information_iv;
      ImageView zoneInformationIv = ViewBindings.findChildViewById(rootView, id);
      if (zoneInformationIv == null) {
        break missingId;
      }

      id = R.id.zone_information_tv;
      TextView zoneInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (zoneInformationTv == null) {
        break missingId;
      }

      id = R.id.zone_information_v;
      View zoneInformationV = ViewBindings.findChildViewById(rootView, id);
      if (zoneInformationV == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout. Arguments follow the constructor's alphabetical field
      // order, and two same-typed views swapped here would still compile, so the order must be
      // kept in step.
      return new FragmentMenuBinding((RelativeLayout) rootView, changePasswordCl, changePasswordIv,
          changePasswordTv, changePasswordV, companyLogoIv, empRolesCl, empRolesIv, empRolesTv,
          empRolesV, infoBtn, infoLl, logoLl, logoutCl, logoutIv, logoutText, logoutV,
          notificationCl, notificationIv, notificationText, notificationV, profileCl, profileIv,
          profileTv, profileV, supportCl, supportIv, supportText, supportV, view, zoneInformationCl,
          zoneInformationIv, zoneInformationTv, zoneInformationV);
    }
    // Converts the numeric ID left in id into its full resource name for the message, naming the
    // one view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout lacking any required view ends here with a
    // NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
