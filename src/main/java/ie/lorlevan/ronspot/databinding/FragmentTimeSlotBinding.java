/*
 * Binds the fragment_time_slot layout: inflate builds the tree, bind finds its single required
 * RecyclerView, and the private constructor keeps that view together with the ConstraintLayout
 * root.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

/**
 * View Binding object for views declared in the layout file
 * R.layout.fragment_time_slot. This class provides direct access to the views in the layout.
 */
public final class FragmentTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, since bind throws before construction if this lookup fails.
   */
  @NonNull
  public final RecyclerView timeSlotRv;

  private FragmentTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView timeSlotRv) {
    this.rootView = rootView;
    this.timeSlotRv = timeSlotRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached and added to parent only when requested, so bind always
    // receives the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is not found.
    int id;
    missingId: {
      id = R.id.time_slot_rv;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // instead of being reported as missing.
      RecyclerView timeSlotRv = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentTimeSlotBinding((ConstraintLayout) rootView, timeSlotRv);
    }
    // Converts the failed id into its resource name for the NullPointerException message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
