/*
 * Holds references into one inflated fragment_home layout: its RelativeLayout root plus 31 child
 * views, among them two RecyclerViews, four Spinners, an editable text field, three
 * MaterialButtons, a SwipeRefreshLayout and a ProgressBar. Either inflate overload builds the tree
 * from the layout resource and passes its root to bind, which can also wrap a tree built
 * elsewhere. bind fetches the children by id one after another and calls the private constructor
 * only once all 31 are found, so the fields of a returned binding are never null. Nothing is
 * cached or shared between bindings; each successful bind call yields a new object over the tree
 * it was given.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Fields are public final and set only by the constructor, so callers read views directly but
 * cannot swap them; a rebuilt view tree needs a new binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Not among the ids bind searches for: it is the tree passed to bind, cast to RelativeLayout,
   * and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbtnlayout;

  @NonNull
  public final Spinner addAccessibleSpinner;

  @NonNull
  public final Spinner addFuelSpinner;

  @NonNull
  public final Spinner addShareableSpinner;

  /**
   * Declared as the AppCompat EditText subclass, so the generic lookup in bind casts to
   * AppCompatEditText; a plain EditText under this id would throw ClassCastException instead of
   * binding.
   */
  @NonNull
  public final AppCompatEditText addVehicleEt;

  @NonNull
  public final TextView addVehicleLabel;

  @NonNull
  public final LinearLayout addVehicleLlLayout;

  @NonNull
  public final RelativeLayout addVehicleRl;

  @NonNull
  public final MaterialButton addVehicleSaveBtn;

  @NonNull
  public final Spinner addVehicleSpinner;

  @NonNull
  public final LinearLayout greetingsLl;

  @NonNull
  public final TextView greetingsTv;

  @NonNull
  public final MaterialButton homeBookingBtn;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noRecordsTv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FrameLayout proMaterialCardAccessible;

  @NonNull
  public final FrameLayout proMaterialCardFuel;

  @NonNull
  public final FrameLayout proMaterialCardShareable;

  @NonNull
  public final FrameLayout proMaterialCardVehicle;

  @NonNull
  public final MaterialButton scanQrBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView todayBookingRv;

  @NonNull
  public final TextView todayHeaderTv;

  @NonNull
  public final RecyclerView upcomingBookingRecyclerview;

  @NonNull
  public final TextView upcomingHeaderTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Takes the 32 views in the order bind passes them; because many share a type (four Spinners,
   * six TextViews, four FrameLayouts), swapping two same-typed arguments would still compile but
   * wire the wrong views to fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbtnlayout, @NonNull Spinner addAccessibleSpinner,
      @NonNull Spinner addFuelSpinner, @NonNull Spinner addShareableSpinner,
      @NonNull AppCompatEditText addVehicleEt, @NonNull TextView addVehicleLabel,
      @NonNull LinearLayout addVehicleLlLayout, @NonNull RelativeLayout addVehicleRl,
      @NonNull MaterialButton addVehicleSaveBtn, @NonNull Spinner addVehicleSpinner,
      @NonNull LinearLayout greetingsLl, @NonNull TextView greetingsTv,
      @NonNull MaterialButton homeBookingBtn, @NonNull ImageView infoBtn,
      @NonNull LinearLayout infoLl, @NonNull AppCompatImageView logoIv, @NonNull LinearLayout logoLl,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noRecordsTv,
      @NonNull ProgressBar pbLoading, @NonNull FrameLayout proMaterialCardAccessible,
      @NonNull FrameLayout proMaterialCardFuel, @NonNull FrameLayout proMaterialCardShareable,
      @NonNull FrameLayout proMaterialCardVehicle, @NonNull MaterialButton scanQrBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView todayBookingRv,
      @NonNull TextView todayHeaderTv, @NonNull RecyclerView upcomingBookingRecyclerview,
      @NonNull TextView upcomingHeaderTv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.actionbtnlayout = actionbtnlayout;
    this.addAccessibleSpinner = addAccessibleSpinner;
    this.addFuelSpinner = addFuelSpinner;
    this.addShareableSpinner = addShareableSpinner;
    this.addVehicleEt = addVehicleEt;
    this.addVehicleLabel = addVehicleLabel;
    this.addVehicleLlLayout = addVehicleLlLayout;
    this.addVehicleRl = addVehicleRl;
    this.addVehicleSaveBtn = addVehicleSaveBtn;
    this.addVehicleSpinner = addVehicleSpinner;
    this.greetingsLl = greetingsLl;
    this.greetingsTv = greetingsTv;
    this.homeBookingBtn = homeBookingBtn;
    this.infoBtn = infoBtn;
    this.infoLl = infoLl;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.nestedScrollView = nestedScrollView;
    this.noRecordsTv = noRecordsTv;
    this.pbLoading = pbLoading;
    this.proMaterialCardAccessible = proMaterialCardAccessible;
    this.proMaterialCardFuel = proMaterialCardFuel;
    this.proMaterialCardShareable = proMaterialCardShareable;
    this.proMaterialCardVehicle = proMaterialCardVehicle;
    this.scanQrBtn = scanQrBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todayBookingRv = todayBookingRv;
    this.todayHeaderTv = todayHeaderTv;
    this.upcomingBookingRecyclerview = upcomingBookingRecyclerview;
    this.upcomingHeaderTv = upcomingHeaderTv;
    this.usernameTv = usernameTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same object on every
   * call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no container, layout attributes
   * on the root element are dropped until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because an attaching inflate would return parent instead of the
    // fragment_home root; parent is still passed so the root gets LayoutParams suited to that
    // container type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation and requires a non-null parent; a null parent here
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step writes the next id before searching, so when the block is left early, id still
      // names the view that was not found and later views are never looked up.
      id = R.id.actionbtnlayout;
      // The generic lookup casts to the declared variable type, so a view that exists under this
      // id but has another class throws ClassCastException rather than being treated as missing.
      LinearLayout actionbtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbtnlayout == null) {
        break missingId;
      }

      id = R.id.add_accessible_spinner;
      Spinner addAccessibleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addAccessibleSpinner == null) {
        break missingId;
      }

      id = R.id.add_fuel_spinner;
      Spinner addFuelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addFuelSpinner == null) {
        break missingId;
      }

      id = R.id.add_shareable_spinner;
      Spinner addShareableSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addShareableSpinner == null) {
        break missingId;
      }

      id = R.id.add_vehicle_et;
      AppCompatEditText addVehicleEt = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleEt == null) {
        break missingId;
      }

      id = R.id.add_vehicle_label;
      TextView addVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleLabel == null) {
        break missingId;
      }

      id = R.id.add_vehicle_ll_layout;
      LinearLayout addVehicleLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleLlLayout == null) {
        break missingId;
      }

      id = R.id.add_vehicle_rl;
      RelativeLayout addVehicleRl = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleRl == null) {
        break missingId;
      }

      id = R.id.add_vehicle_save_btn;
      MaterialButton addVehicleSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleSaveBtn == null) {
        break missingId;
      }

      id = R.id.add_vehicle_spinner;
      Spinner addVehicleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleSpinner == null) {
        break missingId;
      }

      id = R.id.greetings_ll;
      LinearLayout greetingsLl = ViewBindings.findChildViewById(rootView, id);
      if (greetingsLl == null) {
        break missingId;
      }

      id = R.id.greetings_tv;
      TextView greetingsTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingsTv == null) {
        break missingId;
      }

      id = R.id.home_booking_btn;
      MaterialButton homeBookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBookingBtn == null) {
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

      // logo_iv is also looked up by the grid binding; lookups are confined to the children of
      // this rootView, so the two layouts do not interfere.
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_records_tv;
      TextView noRecordsTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsTv == null) {
        break missingId;
      }

      // This id is camel case, unlike the underscore ids around it, so renaming it in the layout
      // means changing this reference to match.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pro_material_card_accessible;
      FrameLayout proMaterialCardAccessible = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardAccessible == null) {
        break missingId;
      }

      id = R.id.pro_material_card_fuel;
      FrameLayout proMaterialCardFuel = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardFuel == null) {
        break missingId;
      }

      id = R.id.pro_material_card_shareable;
      FrameLayout proMaterialCardShareable = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardShareable == null) {
        break missingId;
      }

      id = R.id.pro_material_card_vehicle;
      FrameLayout proMaterialCardVehicle = ViewBindings.findChildViewById(rootView, id);
      if (proMaterialCardVehicle == null) {
        break missingId;
      }

      id = R.id.scan_qr_btn;
      MaterialButton scanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.today_booking_rv;
      RecyclerView todayBookingRv = ViewBindings.findChildViewById(rootView, id);
      if (todayBookingRv == null) {
        break missingId;
      }

      id = R.id.today_header_tv;
      TextView todayHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (todayHeaderTv == null) {
        break missingId;
      }

      id = R.id.upcoming_booking_recyclerview;
      RecyclerView upcomingBookingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBookingRecyclerview == null) {
        break missingId;
      }

      id = R.id.upcoming_header_tv;
      TextView upcomingHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (upcomingHeaderTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Reached only after all 31 checks pass; the cast still requires the tree's root to be a
      // RelativeLayout, and a root of another type throws ClassCastException even though every
      // child was found.
      return new FragmentHomeBinding((RelativeLayout) rootView, actionbtnlayout, addAccessibleSpinner,
          addFuelSpinner, addShareableSpinner, addVehicleEt, addVehicleLabel, addVehicleLlLayout,
          addVehicleRl, addVehicleSaveBtn, addVehicleSpinner, greetingsLl, greetingsTv,
          homeBookingBtn, infoBtn, infoLl, logoIv, logoLl, nestedScrollView, noRecordsTv, pbLoading,
          proMaterialCardAccessible, proMaterialCardFuel, proMaterialCardShareable,
          proMaterialCardVehicle, scanQrBtn, swipeRefreshLayout, todayBookingRv, todayHeaderTv,
          upcomingBookingRecyclerview, upcomingHeaderTv, usernameTv);
    }
    // Runs only on the early-exit path; getResourceName gives the full package:type/entry name of
    // the missing id, so the message can be read without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, when no_records_tv is
    // absent, its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
