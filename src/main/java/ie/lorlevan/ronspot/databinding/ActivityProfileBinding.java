/*
 * Binds the profile layout to typed, non-null references to its views, so callers reach each
 * widget through a field instead of searching by id. Both inflate overloads build the tree from
 * the profile layout and hand its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind checks each of the forty child ids in a fixed order and builds the
 * binding only when every one is present. The first absent id stops the checks and is named in the
 * exception, and a built binding's fields never change.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Instances come only from bind through the private constructor, so every public field points at a
 * view that was found under the root and none is null.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top of the inflated profile layout; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Guidelines are looked up like every other view, so the layout must contain both guideline ids
   * or bind throws even though nothing else here depends on them.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView proAddMoreLabelPrimary;

  @NonNull
  public final TextView proAddMoreLabelSecondary;

  @NonNull
  public final AppCompatImageView proBackBtn;

  @NonNull
  public final TextView proBody2;

  @NonNull
  public final AppCompatTextView proDefaultLangLabel;

  @NonNull
  public final AppCompatTextView proDefaultZoneLabel;

  @NonNull
  public final AppCompatEditText proEmailEt;

  @NonNull
  public final AppCompatEditText proFirstnameEt;

  @NonNull
  public final AppCompatTextView proGroupLabel;

  @NonNull
  public final Spinner proGroupSpinner;

  @NonNull
  public final TextView proHeader1;

  @NonNull
  public final TextView proHeader2;

  @NonNull
  public final AppCompatImageView proInfoBtn;

  @NonNull
  public final Spinner proLangSpinner;

  @NonNull
  public final AppCompatEditText proLastnameEt;

  @NonNull
  public final LinearLayout proLinear1;

  @NonNull
  public final LinearLayout proLinear10;

  @NonNull
  public final LinearLayout proLinear2;

  @NonNull
  public final LinearLayout proLinear3;

  @NonNull
  public final LinearLayout proLinear4;

  @NonNull
  public final LinearLayout proLinear5;

  @NonNull
  public final LinearLayout proLinear9;

  /**
   * The card fields are typed FrameLayout, so a view carrying one of these ids must be a
   * FrameLayout or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout proMaterialCard1;

  @NonNull
  public final FrameLayout proMaterialCard2;

  @NonNull
  public final FrameLayout proMaterialCard4;

  @NonNull
  public final FrameLayout proMaterialCard5;

  @NonNull
  public final RecyclerView proPrimaryRecyclerview;

  @NonNull
  public final TextView proPrimaryVehicleLabel;

  @NonNull
  public final MaterialButton proSaveButton;

  @NonNull
  public final RecyclerView proSecondaryRecyclerview;

  @NonNull
  public final TextView proSecondaryVehicleLabel;

  @NonNull
  public final AppCompatTextView proSyncBookingLabel;

  @NonNull
  public final TextView proVersion;

  @NonNull
  public final Spinner proZoneSpinner;

  @NonNull
  public final AppCompatImageView profileCompanyLogo;

  @NonNull
  public final SwitchCompat syncSwitch;

  @NonNull
  public final LinearLayout versionLayout;

  /**
   * Typed as plain View, so any widget with this id is accepted without a cast, but only View
   * methods are available through this field.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references; every null check has already happened in bind, which is what lets each
   * parameter be marked non-null.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull TextView proAddMoreLabelPrimary,
      @NonNull TextView proAddMoreLabelSecondary, @NonNull AppCompatImageView proBackBtn,
      @NonNull TextView proBody2, @NonNull AppCompatTextView proDefaultLangLabel,
      @NonNull AppCompatTextView proDefaultZoneLabel, @NonNull AppCompatEditText proEmailEt,
      @NonNull AppCompatEditText proFirstnameEt, @NonNull AppCompatTextView proGroupLabel,
      @NonNull Spinner proGroupSpinner, @NonNull TextView proHeader1, @NonNull TextView proHeader2,
      @NonNull AppCompatImageView proInfoBtn, @NonNull Spinner proLangSpinner,
      @NonNull AppCompatEditText proLastnameEt, @NonNull LinearLayout proLinear1,
      @NonNull LinearLayout proLinear10, @NonNull LinearLayout proLinear2,
      @NonNull LinearLayout proLinear3, @NonNull LinearLayout proLinear4,
      @NonNull LinearLayout proLinear5, @NonNull LinearLayout proLinear9,
      @NonNull FrameLayout proMaterialCard1, @NonNull FrameLayout proMaterialCard2,
      @NonNull FrameLayout proMaterialCard4, @NonNull FrameLayout proMaterialCard5,
      @NonNull RecyclerView proPrimaryRecyclerview,
      @NonNull TextView proPrimaryVehicleLabel, @NonNull MaterialButton proSaveButton,
      @NonNull RecyclerView proSecondaryRecyclerview,
      @NonNull TextView proSecondaryVehicleLabel,
      @NonNull AppCompatTextView proSyncBookingLabel, @NonNull TextView proVersion,
      @NonNull Spinner proZoneSpinner, @NonNull AppCompatImageView profileCompanyLogo,
      @NonNull SwitchCompat syncSwitch, @NonNull LinearLayout versionLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.proAddMoreLabelPrimary = proAddMoreLabelPrimary;
    this.proAddMoreLabelSecondary = proAddMoreLabelSecondary;
    this.proBackBtn = proBackBtn;
    this.proBody2 = proBody2;
    this.proDefaultLangLabel = proDefaultLangLabel;
    this.proDefaultZoneLabel = proDefaultZoneLabel;
    this.proEmailEt = proEmailEt;
    this.proFirstnameEt = proFirstnameEt;
    this.proGroupLabel = proGroupLabel;
    this.proGroupSpinner = proGroupSpinner;
    this.proHeader1 = proHeader1;
    this.proHeader2 = proHeader2;
    this.proInfoBtn = proInfoBtn;
    this.proLangSpinner = proLangSpinner;
    this.proLastnameEt = proLastnameEt;
    this.proLinear1 = proLinear1;
    this.proLinear10 = proLinear10;
    this.proLinear2 = proLinear2;
    this.proLinear3 = proLinear3;
    this.proLinear4 = proLinear4;
    this.proLinear5 = proLinear5;
    this.proLinear9 = proLinear9;
    this.proMaterialCard1 = proMaterialCard1;
    this.proMaterialCard2 = proMaterialCard2;
    this.proMaterialCard4 = proMaterialCard4;
    this.proMaterialCard5 = proMaterialCard5;
    this.proPrimaryRecyclerview = proPrimaryRecyclerview;
    this.proPrimaryVehicleLabel = proPrimaryVehicleLabel;
    this.proSaveButton = proSaveButton;
    this.proSecondaryRecyclerview = proSecondaryRecyclerview;
    this.proSecondaryVehicleLabel = proSecondaryVehicleLabel;
    this.proSyncBookingLabel = proSyncBookingLabel;
    this.proVersion = proVersion;
    this.proZoneSpinner = proZoneSpinner;
    this.profileCompanyLogo = profileCompanyLogo;
    this.syncSwitch = syncSwitch;
    this.versionLayout = versionLayout;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; this is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate the root's layout params without
    // adding it, and makes inflate return the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent; with a null
    // parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the inflated layout root in both branches, so bind always searches the profile
    // views, never the parent's other children.
    return bind(root);
  }

  /**
   * Works on any view tree that carries the profile ids, not only one made by inflate; it returns
   * a full binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just
    // searched for, so the code after the block reports that exact view; e.g. if guideline4
    // through pro_header_1 are found but pro_header_2 is not, the message names pro_header_2 and
    // the views already found are dropped.
    missingId: {
      id = R.id.guideline4;
      // The generic lookup takes its type from the variable, so a view of the wrong class under
      // this id throws ClassCastException here instead of yielding null.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.pro_add_more_label_primary;
      TextView proAddMoreLabelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (proAddMoreLabelPrimary == null) {
        break missingId;
      }

      id = R.id.pro_add_more_label_secondary;
      TextView proAddMoreLabelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (proAddMoreLabelSecondary == null) {
        break missingId;
      }

      id = R.id.pro_back_btn;
      AppCompatImageView proBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBackBtn == null) {
        break missingId;
      }

      id = R.id.pro_body_2;
      TextView proBody2 = ViewBindings.findChildViewById(rootView, id);
      if (proBody2 == null) {
        break missingId;
      }

      id = R.id.pro_default_lang_label;
      AppCompatTextView proDefaultLangLabel = ViewBindings.findChildViewById(rootView, id);
      if (proDefaultLangLabel == null) {
        break missingId;
      }

      id = R.id.pro_default_zone_label;
      AppCompatTextView proDefaultZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (proDefaultZoneLabel == null) {
        break missingId;
      }

      id = R.id.pro_email_et;
      AppCompatEditText proEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (proEmailEt == null) {
        break missingId;
      }

      id = R.id.pro_firstname_et;
      AppCompatEditText proFirstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (proFirstnameEt == null) {
        break missingId;
      }

      id = R.id.pro_group_label;
      AppCompatTextView proGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (proGroupLabel == null) {
        break missingId;
      }

      id = R.id.pro_group_spinner;
      Spinner proGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (proGroupSpinner == null) {
        break missingId;
      }

      id = R.id.pro_header_1;
      TextView proHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (proHeader1 == null) {
        break missingId;
      }

      id = R.id.pro_header_2;
      TextView proHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (proHeader2 == null) {
        break missingId;
      }

      id = R.id.pro_info_btn;
      AppCompatImageView proInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (proInfoBtn == null) {
        break missingId;
      }

      id = R.id.pro_lang_spinner;
      Spinner proLangSpinner = ViewBindings.findChildViewById(rootView, id);
      if (proLangSpinner == null) {
        break missingId;
      }

      id = R.id.pro_lastname_et;
      AppCompatEditText proLastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (proLastnameEt == null) {
        break missingId;
      }

      id = R.id.pro_linear1;
      LinearLayout proLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear1 == null) {
        break missingId;
      }

      // Lookups run in the ids' sorted order, so linear10 is checked between linear1 and linear2;
      // when several views are absent, the one reported is the earliest in this sequence, not the
      // earliest on screen.
      id = R.id.pro_linear10;
      LinearLayout proLinear10 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear10 == null) {
        break missingId;
      }

      id = R.id.pro_linear2;
      LinearLayout proLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear2 == null) {
        break missingId;
      }

      id = R.id.pro_linear3;
      LinearLayout proLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear3 == null) {
        break missingId;
      }

      id = R.id.pro_linear4;
      LinearLayout proLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear4 == null) {
        break missingId;
      }

      id = R.id.pro_linear5;
      LinearLayout proLinear5 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear5 == null) {
        break missingId;
      }

      id = R.id.pro_linear9;
      LinearLayout proLinear9 = ViewBindings.findChildViewById(rootView, id);
      if (proLinear9 == null) {
        break missingId;
      }

      id = R.id.pro_material_card_1;
      FrameLayout proMaterialCard1 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard1 == null) {
        break missingId;
      }

      id = R.id.pro_material_card_2;
      FrameLayout proMaterialCard2 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard2 == null) {
        break missingId;
      }

      id = R.id.pro_material_card_4;
      FrameLayout proMaterialCard4 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard4 == null) {
        break missingId;
      }

      id = R.id.pro_material_card_5;
      FrameLayout proMaterialCard5 = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCard5 == null) {
        break missingId;
      }

      id = R.id.pro_primary_recyclerview;
      RecyclerView proPrimaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (proPrimaryRecyclerview == null) {
        break missingId;
      }

      id = R.id.pro_primary_vehicle_label;
      TextView proPrimaryVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (proPrimaryVehicleLabel == null) {
        break missingId;
      }

      // A MaterialButton is required under this id; a plain Button with the same id fails the cast
      // at this assignment rather than the null check.
      id = R.id.pro_save_button;
      MaterialButton proSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (proSaveButton == null) {
        break missingId;
      }

      id = R.id.pro_secondary_recyclerview;
      RecyclerView proSecondaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (proSecondaryRecyclerview == null) {
        break missingId;
      }

      id = R.id.pro_secondary_vehicle_label;
      TextView proSecondaryVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (proSecondaryVehicleLabel == null) {
        break missingId;
      }

      id = R.id.pro_sync_booking_label;
      AppCompatTextView proSyncBookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (proSyncBookingLabel == null) {
        break missingId;
      }

      id = R.id.pro_version;
      TextView proVersion = ViewBindings.findChildViewById(rootView, id);
      if (proVersion == null) {
        break missingId;
      }

      id = R.id.pro_zone_spinner;
      Spinner proZoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (proZoneSpinner == null) {
        break missingId;
      }

      id = R.id.profile_company_logo;
      AppCompatImageView profileCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileCompanyLogo == null) {
        break missingId;
      }

      id = R.id.sync_switch;
      // Typed SwitchCompat, so the layout must use that widget or a subclass for the sync toggle
      // id; a platform Switch would fail here.
      SwitchCompat syncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (syncSwitch == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all forty ids resolved to views of the
      // expected types.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // shows up as a ClassCastException here, not as a missing-id error.
      return new ActivityProfileBinding((RelativeLayout) rootView, guideline4, guideline5,
          proAddMoreLabelPrimary, proAddMoreLabelSecondary, proBackBtn, proBody2,
          proDefaultLangLabel, proDefaultZoneLabel, proEmailEt, proFirstnameEt, proGroupLabel,
          proGroupSpinner, proHeader1, proHeader2, proInfoBtn, proLangSpinner, proLastnameEt,
          proLinear1, proLinear10, proLinear2, proLinear3, proLinear4, proLinear5, proLinear9,
          proMaterialCard1, proMaterialCard2, proMaterialCard4, proMaterialCard5,
          proPrimaryRecyclerview, proPrimaryVehicleLabel, proSaveButton, proSecondaryRecyclerview,
          proSecondaryVehicleLabel, proSyncBookingLabel, proVersion, proZoneSpinner,
          profileCompanyLogo, syncSwitch, versionLayout, view);
    }
    // getResourceName turns the numeric id held from the failed lookup into its resource name, so
    // the message identifies the view by name instead of a bare integer; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers that must
    // tolerate a layout without these ids have to catch that type themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
