/*
 * Binds the time_grid_item layout, a ConstraintLayout root with a RecyclerView, a Guideline, two
 * plain Views and four TextViews among its children. Both inflate overloads feed their result to
 * bind, which looks up eight ids in turn. It stops at the first id that is not found and reports
 * it, and otherwise builds the binding. The root is exposed twice, by getRoot and as timeBg.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class TimeGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView empRoleIconRv;

  /**
   * A ConstraintLayout helper that is still required, so a layout without it cannot be bound.
   */
  @NonNull
  public final Guideline guideline11;

  /**
   * Typed only as View, so callers get no widget-specific methods from horizontalView or
   * verticalView.
   */
  @NonNull
  public final View horizontalView;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final TextView meetingOrganizer;

  /**
   * Refers to the same ConstraintLayout as rootView rather than to a separate child.
   */
  @NonNull
  public final ConstraintLayout timeBg;

  @NonNull
  public final TextView timeSlotStamp;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final View verticalView;

  private TimeGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView empRoleIconRv, @NonNull Guideline guideline11,
      @NonNull View horizontalView, @NonNull TextView meetingName,
      @NonNull TextView meetingOrganizer, @NonNull ConstraintLayout timeBg,
      @NonNull TextView timeSlotStamp, @NonNull TextView timeStamp, @NonNull View verticalView) {
    this.rootView = rootView;
    this.empRoleIconRv = empRoleIconRv;
    this.guideline11 = guideline11;
    this.horizontalView = horizontalView;
    this.meetingName = meetingName;
    this.meetingOrganizer = meetingOrganizer;
    this.timeBg = timeBg;
    this.timeSlotStamp = timeSlotStamp;
    this.timeStamp = timeStamp;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.time_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeGridItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each failed check leaves id holding the id that was not found, so the error after the block
    // names exactly that view.
    missingId: {
      id = R.id.emp_role_icon_rv;
      RecyclerView empRoleIconRv = ViewBindings.findChildViewById(rootView, id);
      if (empRoleIconRv == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.meeting_name;
      TextView meetingName = ViewBindings.findChildViewById(rootView, id);
      if (meetingName == null) {
        break missingId;
      }

      id = R.id.meeting_organizer;
      TextView meetingOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganizer == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root and timeBg is the
      // root itself. The cast throws ClassCastException if rootView is not a ConstraintLayout,
      // before the remaining ids are checked.
      ConstraintLayout timeBg = (ConstraintLayout) rootView;

      id = R.id.timeSlotStamp;
      TextView timeSlotStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotStamp == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.verticalView;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      return new TimeGridItemBinding((ConstraintLayout) rootView, empRoleIconRv, guideline11,
          horizontalView, meetingName, meetingOrganizer, timeBg, timeSlotStamp, timeStamp,
          verticalView);
    }
    // For example, if verticalView is absent, every earlier lookup succeeds and the message ends
    // with the resource name for verticalView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
