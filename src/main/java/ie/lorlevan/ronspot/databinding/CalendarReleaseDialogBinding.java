/*
 * Wraps an inflated calendar_release_dialog layout, whose root is a ConstraintLayout, in an object
 * with typed references to twenty child views: buttons, text views, images, a checkbox with its
 * container, two nested ConstraintLayouts and two guidelines. Both inflate overloads end in bind,
 * which looks up every child by id in a fixed order. bind either returns an object with all
 * references non-null or throws, naming the first id it could not find. The object keeps no other
 * state, so all dialog behaviour must be wired by the caller through these public fields.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Instances cannot change after construction: every field is final and the only constructor is
 * private, so bind is the only way to obtain one.
 */
public final class CalendarReleaseDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind, returned by getRoot. It is cast in bind but never looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialButton dialogClaimRandomSpace;

  @NonNull
  public final MaterialButton dialogReleaseCancel;

  @NonNull
  public final MaterialButton dialogReleaseCheckIn;

  @NonNull
  public final AppCompatImageView dialogReleaseClose;

  @NonNull
  public final AppCompatTextView dialogReleaseCredit;

  @NonNull
  public final AppCompatTextView dialogReleaseDate;

  @NonNull
  public final AppCompatImageView dialogReleaseLogo;

  @NonNull
  public final MaterialButton dialogReleaseMap;

  @NonNull
  public final AppCompatTextView dialogReleaseMessage;

  @NonNull
  public final AppCompatTextView dialogReleasePersonName;

  @NonNull
  public final MaterialButton dialogScheduleMeeting;

  @NonNull
  public final MaterialButton dialogShowBookings;

  @NonNull
  public final AppCompatTextView dialogShowSpotTags;

  @NonNull
  public final CheckBox dialogTempCheckBox;

  @NonNull
  public final LinearLayout dialogTempLayout;

  @NonNull
  public final AppCompatTextView dialogTempText;

  /**
   * The guidelines are bound like any other view, so a layout without either of them makes bind
   * fail even though they only position other views.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type
   * (seven MaterialButtons and seven AppCompatTextViews), so a misordered call would still compile
   * and assign the wrong views.
   */
  private CalendarReleaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialButton dialogClaimRandomSpace, @NonNull MaterialButton dialogReleaseCancel,
      @NonNull MaterialButton dialogReleaseCheckIn,
      @NonNull AppCompatImageView dialogReleaseClose,
      @NonNull AppCompatTextView dialogReleaseCredit, @NonNull AppCompatTextView dialogReleaseDate,
      @NonNull AppCompatImageView dialogReleaseLogo, @NonNull MaterialButton dialogReleaseMap,
      @NonNull AppCompatTextView dialogReleaseMessage,
      @NonNull AppCompatTextView dialogReleasePersonName,
      @NonNull MaterialButton dialogScheduleMeeting, @NonNull MaterialButton dialogShowBookings,
      @NonNull AppCompatTextView dialogShowSpotTags, @NonNull CheckBox dialogTempCheckBox,
      @NonNull LinearLayout dialogTempLayout, @NonNull AppCompatTextView dialogTempText,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dialogClaimRandomSpace = dialogClaimRandomSpace;
    this.dialogReleaseCancel = dialogReleaseCancel;
    this.dialogReleaseCheckIn = dialogReleaseCheckIn;
    this.dialogReleaseClose = dialogReleaseClose;
    this.dialogReleaseCredit = dialogReleaseCredit;
    this.dialogReleaseDate = dialogReleaseDate;
    this.dialogReleaseLogo = dialogReleaseLogo;
    this.dialogReleaseMap = dialogReleaseMap;
    this.dialogReleaseMessage = dialogReleaseMessage;
    this.dialogReleasePersonName = dialogReleasePersonName;
    this.dialogScheduleMeeting = dialogScheduleMeeting;
    this.dialogShowBookings = dialogShowBookings;
    this.dialogShowSpotTags = dialogShowSpotTags;
    this.dialogTempCheckBox = dialogTempCheckBox;
    this.dialogTempLayout = dialogTempLayout;
    this.dialogTempText = dialogTempText;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent against which its
    // layout attributes are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarReleaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false because inflating with true would return the parent instead of the
    // inflated root, which bind needs. The parent still lets the root get matching layout
    // parameters.
    View root = inflater.inflate(R.layout.calendar_release_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarReleaseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id left at the view just searched for,
    // skipping the return and reaching the exception below.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: only the
      // first gap is ever named.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_claim_random_space;
      MaterialButton dialogClaimRandomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogClaimRandomSpace == null) {
        break missingId;
      }

      id = R.id.dialog_release_cancel;
      MaterialButton dialogReleaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCancel == null) {
        break missingId;
      }

      id = R.id.dialog_release_checkIn;
      MaterialButton dialogReleaseCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCheckIn == null) {
        break missingId;
      }

      id = R.id.dialog_release_close;
      AppCompatImageView dialogReleaseClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseClose == null) {
        break missingId;
      }

      id = R.id.dialog_release_credit;
      AppCompatTextView dialogReleaseCredit = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCredit == null) {
        break missingId;
      }

      id = R.id.dialog_release_date;
      AppCompatTextView dialogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseDate == null) {
        break missingId;
      }

      id = R.id.dialog_release_logo;
      AppCompatImageView dialogReleaseLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseLogo == null) {
        break missingId;
      }

      id = R.id.dialog_release_map;
      MaterialButton dialogReleaseMap = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseMap == null) {
        break missingId;
      }

      id = R.id.dialog_release_message;
      AppCompatTextView dialogReleaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseMessage == null) {
        break missingId;
      }

      id = R.id.dialog_release_person_name;
      AppCompatTextView dialogReleasePersonName = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleasePersonName == null) {
        break missingId;
      }

      id = R.id.dialog_schedule_meeting;
      MaterialButton dialogScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (dialogScheduleMeeting == null) {
        break missingId;
      }

      id = R.id.dialog_show_bookings;
      MaterialButton dialogShowBookings = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowBookings == null) {
        break missingId;
      }

      id = R.id.dialog_show_spot_tags;
      AppCompatTextView dialogShowSpotTags = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowSpotTags == null) {
        break missingId;
      }

      // Resource ids are matched exactly, including case, so dialog_temp_checkBox and
      // dialog_release_checkIn must be spelled this way in the layout.
      id = R.id.dialog_temp_checkBox;
      CheckBox dialogTempCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_temp_layout;
      LinearLayout dialogTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempLayout == null) {
        break missingId;
      }

      id = R.id.dialog_temp_text;
      AppCompatTextView dialogTempText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempText == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // Unlike a lookup failure, a root that is not a ConstraintLayout is only detected here,
      // after all twenty lookups have succeeded, and it surfaces as ClassCastException rather than
      // the NullPointerException below.
      return new CalendarReleaseDialogBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, dialogClaimRandomSpace, dialogReleaseCancel, dialogReleaseCheckIn,
          dialogReleaseClose, dialogReleaseCredit, dialogReleaseDate, dialogReleaseLogo,
          dialogReleaseMap, dialogReleaseMessage, dialogReleasePersonName, dialogScheduleMeeting,
          dialogShowBookings, dialogShowSpotTags, dialogTempCheckBox, dialogTempLayout,
          dialogTempText, guideline6, guideline7);
    }
    // Example: if dialog_show_bookings is the first absent view, the fourteen lookups before it
    // pass and the fifteenth breaks out with id equal to R.id.dialog_show_bookings. The message is
    // then Missing required view with ID: followed by the package:id/dialog_show_bookings name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
