/*
 * Wraps the meeting screen layout in an object whose final fields hold its twenty required child
 * views plus the ConstraintLayout root. The inflate overloads create the view tree and hand it to
 * bind, which finds each child by id in a fixed sequence. The first lookup that returns null stops
 * the sequence and raises an exception naming that id, so the private constructor only ever
 * receives views that were found. Callers then read the public fields directly instead of
 * searching the tree themselves.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ie.lorlevan.ronspot.R;

public final class ActivityMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionCl;

  @NonNull
  public final TextView addMemberTv;

  @NonNull
  public final AppCompatImageView approverIv;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageButton backIconIv;

  @NonNull
  public final FrameLayout dateFl;

  @NonNull
  public final ImageView datePrefixIv;

  @NonNull
  public final ImageView dateSuffixIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView eventSettingsTv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  /**
   * bind only checks that this pager exists; its adapter and pages are left for the caller to set
   * up.
   */
  @NonNull
  public final ViewPager2 meetingViewpager;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final FrameLayout roomFl;

  @NonNull
  public final Spinner roomSpinner;

  @NonNull
  public final TextView selectTimeTv;

  /**
   * Typed as plain View, so any widget carrying this id is accepted and only View methods are
   * available through this field.
   */
  @NonNull
  public final View view7;

  /**
   * Only bind calls this, after every lookup has succeeded, and each argument is stored unchanged.
   */
  private ActivityMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionCl, @NonNull TextView addMemberTv,
      @NonNull AppCompatImageView approverIv, @NonNull Button backBtn,
      @NonNull ImageButton backIconIv, @NonNull FrameLayout dateFl, @NonNull ImageView datePrefixIv,
      @NonNull ImageView dateSuffixIv, @NonNull TextView dateTv, @NonNull TextView eventSettingsTv,
      @NonNull ConstraintLayout headerCl, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatImageView logoIv, @NonNull LinearLayout logoLl,
      @NonNull ViewPager2 meetingViewpager, @NonNull Button nextBtn, @NonNull FrameLayout roomFl,
      @NonNull Spinner roomSpinner, @NonNull TextView selectTimeTv, @NonNull View view7) {
    this.rootView = rootView;
    this.actionCl = actionCl;
    this.addMemberTv = addMemberTv;
    this.approverIv = approverIv;
    this.backBtn = backBtn;
    this.backIconIv = backIconIv;
    this.dateFl = dateFl;
    this.datePrefixIv = datePrefixIv;
    this.dateSuffixIv = dateSuffixIv;
    this.dateTv = dateTv;
    this.eventSettingsTv = eventSettingsTv;
    this.headerCl = headerCl;
    this.linearLayout2 = linearLayout2;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.meetingViewpager = meetingViewpager;
    this.nextBtn = nextBtn;
    this.roomFl = roomFl;
    this.roomSpinner = roomSpinner;
    this.selectTimeTv = selectTimeTv;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false whatever the flag says, so the result is the layout's own root
    // rather than the parent, while the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_meeting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the
      // one-argument overload avoids it by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path below;
    // the only other way out is the return at its end.
    missingId: {
      // Lookups stop at the first miss, so if action_cl and date_tv were both absent, only
      // action_cl would be reported.
      id = R.id.action_cl;
      ConstraintLayout actionCl = ViewBindings.findChildViewById(rootView, id);
      if (actionCl == null) {
        break missingId;
      }

      id = R.id.add_member_tv;
      TextView addMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (addMemberTv == null) {
        break missingId;
      }

      id = R.id.approver_iv;
      AppCompatImageView approverIv = ViewBindings.findChildViewById(rootView, id);
      if (approverIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageButton backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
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

      id = R.id.event_settings_tv;
      TextView eventSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (eventSettingsTv == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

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

      id = R.id.meeting_viewpager;
      ViewPager2 meetingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (meetingViewpager == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.room_fl;
      FrameLayout roomFl = ViewBindings.findChildViewById(rootView, id);
      if (roomFl == null) {
        break missingId;
      }

      id = R.id.room_spinner;
      // The generic result is assigned to a Spinner variable, so a view with this id of another
      // class throws ClassCastException here instead of taking the missing-view path.
      Spinner roomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roomSpinner == null) {
        break missingId;
      }

      id = R.id.select_time_tv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reaching this line means all twenty children were found; the root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityMeetingBinding((ConstraintLayout) rootView, actionCl, addMemberTv,
          approverIv, backBtn, backIconIv, dateFl, datePrefixIv, dateSuffixIv, dateTv,
          eventSettingsTv, headerCl, linearLayout2, logoIv, logoLl, meetingViewpager, nextBtn,
          roomFl, roomSpinner, selectTimeTv, view7);
    }
    // getResourceName turns the numeric id into its resource name, so when room_fl is absent the
    // message ends in id/room_fl rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
