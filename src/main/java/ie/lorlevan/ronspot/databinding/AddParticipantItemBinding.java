/*
 * Gives typed access to one participant row: a plain View, a name TextView and a remove ImageView
 * under a ConstraintLayout root. inflate can take a parent whose layout params the row then gets,
 * and bind resolves the three children by id. If a child is missing, bind fails with a
 * NullPointerException naming the first id not found.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class AddParticipantItemBinding implements ViewBinding {
  /**
   * The row's root, and the only view whose id bind does not check, because it is the given view
   * itself, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View horizontalView;

  @NonNull
  public final TextView participantNameTv;

  @NonNull
  public final ImageView participantRemoveIv;

  private AddParticipantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalView, @NonNull TextView participantNameTv,
      @NonNull ImageView participantRemoveIv) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.participantNameTv = participantNameTv;
    this.participantRemoveIv = participantRemoveIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row the parent's layout params without
    // adding it. When attachToParent is true, addView below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddParticipantItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    missingId: {
      // Checked in the order horizontalView, participant_name_tv, participant_remove_iv; the first
      // one not found is the id reported.
      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.participant_name_tv;
      TextView participantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (participantNameTv == null) {
        break missingId;
      }

      id = R.id.participant_remove_iv;
      ImageView participantRemoveIv = ViewBindings.findChildViewById(rootView, id);
      if (participantRemoveIv == null) {
        break missingId;
      }

      return new AddParticipantItemBinding((ConstraintLayout) rootView, horizontalView,
          participantNameTv, participantRemoveIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
