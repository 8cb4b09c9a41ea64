/*
 * Wraps the fragment_event_setting layout, whose root is a ScrollView, and exposes forty required
 * child views as final fields. These include text views, frames, spinners, edit texts, a switch,
 * seven check boxes and a guideline. Both inflate overloads inflate detached and end in bind,
 * which resolves the children by ID in a fixed sequence and only then calls the private
 * constructor. A missing child stops the sequence at once and raises a NullPointerException
 * carrying that child's resource name, so a partly filled instance can never exist. The class sets
 * no text, adapters or listeners and only hands the caller typed references to the views as
 * inflated.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class FragmentEventSettingBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView; it is exposed through getRoot, and the cast in bind is what
   * makes this type hold.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final ConstraintLayout dayCl;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ConstraintLayout endDateCl;

  @NonNull
  public final FrameLayout endDateFl;

  @NonNull
  public final TextView endDateLabelTv;

  /**
   * A SwitchCompat from AppCompat; this class never changes its checked state.
   */
  @NonNull
  public final SwitchCompat endDateSc;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final FrameLayout endTimeFl;

  /**
   * Four Spinner fields are held here: end time, recurrence, start time and week day. This class
   * attaches no adapter or listener to any of them.
   */
  @NonNull
  public final Spinner endTimeSpinner;

  /**
   * The seven CheckBox fields, monCb through sunCb, are independent references; nothing here
   * groups them or keeps their checked states in step.
   */
  @NonNull
  public final CheckBox friCb;

  /**
   * A ConstraintLayout Guideline is a positioning helper rather than visible content, yet bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final CheckBox monCb;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatEditText notesEt;

  @NonNull
  public final FrameLayout recurrenceFl;

  @NonNull
  public final Spinner recurrenceSpinner;

  @NonNull
  public final TextView recurrenceTv;

  @NonNull
  public final FrameLayout roomFl;

  @NonNull
  public final ImageView roomIvPrefix;

  @NonNull
  public final ImageView roomIvSuffix;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView roomTvLabel;

  @NonNull
  public final CheckBox satCb;

  @NonNull
  public final FrameLayout startDateFl;

  @NonNull
  public final TextView startDateLabelTv;

  @NonNull
  public final ImageView startDatePrefixIv;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final FrameLayout startTimeFl;

  @NonNull
  public final Spinner startTimeSpinner;

  @NonNull
  public final CheckBox sunCb;

  @NonNull
  public final CheckBox thurCb;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CheckBox tueCb;

  @NonNull
  public final CheckBox wedCb;

  @NonNull
  public final FrameLayout weekDayFl;

  @NonNull
  public final Spinner weekDaySpinner;

  @NonNull
  public final TextView weekDayTv;

  /**
   * Private so that bind is the only caller; it copies forty-one references without checks and
   * relies on bind having rejected nulls. The parameter order must match the order in which bind
   * passes them.
   */
  private FragmentEventSettingBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView datePrefixIv,
      @NonNull ConstraintLayout dayCl, @NonNull TextView dayTv,
      @NonNull ConstraintLayout endDateCl, @NonNull FrameLayout endDateFl,
      @NonNull TextView endDateLabelTv, @NonNull SwitchCompat endDateSc,
      @NonNull TextView endDateTv, @NonNull FrameLayout endTimeFl, @NonNull Spinner endTimeSpinner,
      @NonNull CheckBox friCb, @NonNull Guideline guideline9, @NonNull CheckBox monCb,
      @NonNull AppCompatEditText nameEt, @NonNull TextView nameTv,
      @NonNull AppCompatEditText notesEt, @NonNull FrameLayout recurrenceFl,
      @NonNull Spinner recurrenceSpinner, @NonNull TextView recurrenceTv,
      @NonNull FrameLayout roomFl, @NonNull ImageView roomIvPrefix,
      @NonNull ImageView roomIvSuffix, @NonNull TextView roomTv, @NonNull TextView roomTvLabel,
      @NonNull CheckBox satCb, @NonNull FrameLayout startDateFl,
      @NonNull TextView startDateLabelTv, @NonNull ImageView startDatePrefixIv,
      @NonNull TextView startDateTv, @NonNull FrameLayout startTimeFl,
      @NonNull Spinner startTimeSpinner, @NonNull CheckBox sunCb, @NonNull CheckBox thurCb,
      @NonNull TextView timeTv, @NonNull CheckBox tueCb, @NonNull CheckBox wedCb,
      @NonNull FrameLayout weekDayFl, @NonNull Spinner weekDaySpinner, @NonNull TextView weekDayTv) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.datePrefixIv = datePrefixIv;
    this.dayCl = dayCl;
    this.dayTv = dayTv;
    this.endDateCl = endDateCl;
    this.endDateFl = endDateFl;
    this.endDateLabelTv = endDateLabelTv;
    this.endDateSc = endDateSc;
    this.endDateTv = endDateTv;
    this.endTimeFl = endTimeFl;
    this.endTimeSpinner = endTimeSpinner;
    this.friCb = friCb;
    this.guideline9 = guideline9;
    this.monCb = monCb;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.notesEt = notesEt;
    this.recurrenceFl = recurrenceFl;
    this.recurrenceSpinner = recurrenceSpinner;
    this.recurrenceTv = recurrenceTv;
    this.roomFl = roomFl;
    this.roomIvPrefix = roomIvPrefix;
    this.roomIvSuffix = roomIvSuffix;
    this.roomTv = roomTv;
    this.roomTvLabel = roomTvLabel;
    this.satCb = satCb;
    this.startDateFl = startDateFl;
    this.startDateLabelTv = startDateLabelTv;
    this.startDatePrefixIv = startDatePrefixIv;
    this.startDateTv = startDateTv;
    this.startTimeFl = startTimeFl;
    this.startTimeSpinner = startTimeSpinner;
    this.sunCb = sunCb;
    this.thurCb = thurCb;
    this.timeTv = timeTv;
    this.tueCb = tueCb;
    this.wedCb = wedCb;
    this.weekDayFl = weekDayFl;
    this.weekDaySpinner = weekDaySpinner;
    this.weekDayTv = weekDayTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached root with no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false on purpose: with true, LayoutInflater returns the parent
    // rather than the ScrollView, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.fragment_event_setting, parent, false);
    // Adding the view here, after inflation, keeps the layout's own root as the value passed to
    // bind. With attachToParent true and parent null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path below, with no nested ifs.
    missingId: {
      // Each step stores the ID first, so that after a break id names the failing view. The order
      // is fixed: if both day_tv and week_day_tv were absent, the message would name day_tv,
      // because its lookup comes earlier and ends the block.
      id = R.id.constraintLayout4;
      // findChildViewById gives null when no view under rootView has this ID. A view with the ID
      // but another class fails instead with ClassCastException at the assignment, not with the
      // missing-view message.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.date_prefix_iv;
      ImageView datePrefixIv = ViewBindings.findChildViewById(rootView, id);
      if (datePrefixIv == null) {
        break missingId;
      }

      id = R.id.day_cl;
      ConstraintLayout dayCl = ViewBindings.findChildViewById(rootView, id);
      if (dayCl == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.end_date_cl;
      ConstraintLayout endDateCl = ViewBindings.findChildViewById(rootView, id);
      if (endDateCl == null) {
        break missingId;
      }

      id = R.id.end_date_fl;
      FrameLayout endDateFl = ViewBindings.findChildViewById(rootView, id);
      if (endDateFl == null) {
        break missingId;
      }

      id = R.id.end_date_label_tv;
      TextView endDateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelTv == null) {
        break missingId;
      }

      id = R.id.end_date_sc;
      SwitchCompat endDateSc = ViewBindings.findChildViewById(rootView, id);
      if (endDateSc == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.end_time_fl;
      FrameLayout endTimeFl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeFl == null) {
        break missingId;
      }

      id = R.id.end_time_spinner;
      Spinner endTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSpinner == null) {
        break missingId;
      }

      id = R.id.fri_cb;
      CheckBox friCb = ViewBindings.findChildViewById(rootView, id);
      if (friCb == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.mon_cb;
      CheckBox monCb = ViewBindings.findChildViewById(rootView, id);
      if (monCb == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notes_et;
      AppCompatEditText notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }

      id = R.id.recurrence_fl;
      FrameLayout recurrenceFl = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceFl == null) {
        break missingId;
      }

      id = R.id.recurrence_spinner;
      Spinner recurrenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceSpinner == null) {
        break missingId;
      }

      id = R.id.recurrence_tv;
      TextView recurrenceTv = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceTv == null) {
        break missingId;
      }

      id = R.id.room_fl;
      FrameLayout roomFl = ViewBindings.findChildViewById(rootView, id);
      if (roomFl == null) {
        break missingId;
      }

      id = R.id.room_iv_prefix;
      ImageView roomIvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (roomIvPrefix == null) {
        break missingId;
      }

      id = R.id.room_iv_suffix;
      ImageView roomIvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (roomIvSuffix == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.room_tv_label;
      TextView roomTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomTvLabel == null) {
        break missingId;
      }

      id = R.id.sat_cb;
      CheckBox satCb = ViewBindings.findChildViewById(rootView, id);
      if (satCb == null) {
        break missingId;
      }

      id = R.id.start_date_fl;
      FrameLayout startDateFl = ViewBindings.findChildViewById(rootView, id);
      if (startDateFl == null) {
        break missingId;
      }

      id = R.id.start_date_label_tv;
      TextView startDateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelTv == null) {
        break missingId;
      }

      id = R.id.start_date_prefix_iv;
      ImageView startDatePrefixIv = ViewBindings.findChildViewById(rootView, id);
      if (startDatePrefixIv == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.start_time_fl;
      FrameLayout startTimeFl = ViewBindings.findChildViewById(rootView, id);
      if (startTimeFl == null) {
        break missingId;
      }

      id = R.id.start_time_spinner;
      Spinner startTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSpinner == null) {
        break missingId;
      }

      id = R.id.sun_cb;
      CheckBox sunCb = ViewBindings.findChildViewById(rootView, id);
      if (sunCb == null) {
        break missingId;
      }

      id = R.id.thur_cb;
      CheckBox thurCb = ViewBindings.findChildViewById(rootView, id);
      if (thurCb == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tue_cb;
      CheckBox tueCb = ViewBindings.findChildViewById(rootView, id);
      if (tueCb == null) {
        break missingId;
      }

      id = R.id.wed_cb;
      CheckBox wedCb = ViewBindings.findChildViewById(rootView, id);
      if (wedCb == null) {
        break missingId;
      }

      id = R.id.week_day_fl;
      FrameLayout weekDayFl = ViewBindings.findChildViewById(rootView, id);
      if (weekDayFl == null) {
        break missingId;
      }

      id = R.id.week_day_spinner;
      Spinner weekDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (weekDaySpinner == null) {
        break missingId;
      }

      id = R.id.week_day_tv;
      TextView weekDayTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTv == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type such as TextView, FrameLayout or CheckBox,
      // so swapping two would still compile and bind the wrong views; keep this list in the
      // constructor's parameter order. The ScrollView cast throws ClassCastException if the root
      // is of another type.
      return new FragmentEventSettingBinding((ScrollView) rootView, constraintLayout4, datePrefixIv,
          dayCl, dayTv, endDateCl, endDateFl, endDateLabelTv, endDateSc, endDateTv, endTimeFl,
          endTimeSpinner, friCb, guideline9, monCb, nameEt, nameTv, notesEt, recurrenceFl,
          recurrenceSpinner, recurrenceTv, roomFl, roomIvPrefix, roomIvSuffix, roomTv, roomTvLabel,
          satCb, startDateFl, startDateLabelTv, startDatePrefixIv, startDateTv, startTimeFl,
          startTimeSpinner, sunCb, thurCb, timeTv, tueCb, wedCb, weekDayFl, weekDaySpinner,
          weekDayTv);
    }
    // getResourceName turns the int ID into package:type/entry form, e.g.
    // ie.lorlevan.ronspot:id/week_day_tv when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource exception, so code
    // catching it must expect that type; this path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
