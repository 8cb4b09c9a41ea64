/*
 * Gives typed access to the eight children of the onboarding_container_item layout, with a
 * RelativeLayout as its root. The inflate overloads create the hierarchy and delegate to bind.
 * bind looks up each child by id, in the order the fields are declared, and constructs the object
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first
 * absent id, so a usable instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class OnboardingContainerItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boardingActions;

  @NonNull
  public final TextView boardingBody1;

  @NonNull
  public final TextView boardingBody2;

  @NonNull
  public final TextView boardingBody3;

  @NonNull
  public final MaterialButton boardingContact;

  @NonNull
  public final TextView boardingHeader;

  @NonNull
  public final MaterialButton boardingHelp;

  /**
   * Typed as ImageView, so the view under R.id.boarding_layout must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView boardingLayout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private OnboardingContainerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boardingActions, @NonNull TextView boardingBody1,
      @NonNull TextView boardingBody2, @NonNull TextView boardingBody3,
      @NonNull MaterialButton boardingContact, @NonNull TextView boardingHeader,
      @NonNull MaterialButton boardingHelp, @NonNull ImageView boardingLayout) {
    this.rootView = rootView;
    this.boardingActions = boardingActions;
    this.boardingBody1 = boardingBody1;
    this.boardingBody2 = boardingBody2;
    this.boardingBody3 = boardingBody3;
    this.boardingContact = boardingContact;
    this.boardingHeader = boardingHeader;
    this.boardingHelp = boardingHelp;
    this.boardingLayout = boardingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which suits a caller that adds the root to a
   * container itself.
   */
  @NonNull
  public static OnboardingContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attach stays false. Adding happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in sequence. For example, when boarding_help is absent, the first six
   * lookups succeed, the seventh breaks with id set to R.id.boarding_help, and boarding_layout is
   * never checked.
   */
  @NonNull
  public static OnboardingContainerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.boarding_actions;
      // Searches only the descendants of rootView and yields null when the id is not among them.
      LinearLayout boardingActions = ViewBindings.findChildViewById(rootView, id);
      if (boardingActions == null) {
        break missingId;
      }

      id = R.id.boarding_body1;
      TextView boardingBody1 = ViewBindings.findChildViewById(rootView, id);
      if (boardingBody1 == null) {
        break missingId;
      }

      id = R.id.boarding_body2;
      TextView boardingBody2 = ViewBindings.findChildViewById(rootView, id);
      if (boardingBody2 == null) {
        break missingId;
      }

      id = R.id.boarding_body3;
      TextView boardingBody3 = ViewBindings.findChildViewById(rootView, id);
      if (boardingBody3 == null) {
        break missingId;
      }

      id = R.id.boarding_contact;
      MaterialButton boardingContact = ViewBindings.findChildViewById(rootView, id);
      if (boardingContact == null) {
        break missingId;
      }

      id = R.id.boarding_header;
      TextView boardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (boardingHeader == null) {
        break missingId;
      }

      id = R.id.boarding_help;
      MaterialButton boardingHelp = ViewBindings.findChildViewById(rootView, id);
      if (boardingHelp == null) {
        break missingId;
      }

      id = R.id.boarding_layout;
      ImageView boardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardingLayout == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout root is not a
      // RelativeLayout.
      return new OnboardingContainerItemBinding((RelativeLayout) rootView, boardingActions,
          boardingBody1, boardingBody2, boardingBody3, boardingContact, boardingHeader,
          boardingHelp, boardingLayout);
    }
    // id still holds the failed lookup's id here. The resource name makes the exception message
    // point at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
