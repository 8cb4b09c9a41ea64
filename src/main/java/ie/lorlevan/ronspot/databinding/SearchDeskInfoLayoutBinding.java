/*
 * Gives typed access to the views of the search_desk_info_layout layout, whose root is a
 * LinearLayout. Both inflate methods funnel into bind. bind looks up five children by ID, checks
 * each for null and passes them with the root to the private constructor. getRoot then returns
 * that same root. If any child is missing, bind throws instead of returning a binding.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class SearchDeskInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBookingBody;

  @NonNull
  public final TextView searchBookingHeading;

  @NonNull
  public final AppCompatImageView searchBookingIcon;

  /**
   * Declared as plain View, so any view class can carry this ID in the layout without bind failing
   * on the type.
   */
  @NonNull
  public final View searchBookingSideView;

  @NonNull
  public final ConstraintLayout searchListLinear;

  private SearchDeskInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchBookingBody, @NonNull TextView searchBookingHeading,
      @NonNull AppCompatImageView searchBookingIcon, @NonNull View searchBookingSideView,
      @NonNull ConstraintLayout searchListLinear) {
    this.rootView = rootView;
    this.searchBookingBody = searchBookingBody;
    this.searchBookingHeading = searchBookingHeading;
    this.searchBookingIcon = searchBookingIcon;
    this.searchBookingSideView = searchBookingSideView;
    this.searchListLinear = searchListLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeskInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. Inflation itself never attaches, so bind
   * always receives the layout root and the parent only supplies layout params.
   */
  @NonNull
  public static SearchDeskInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_desk_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeskInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks here with id left at that lookup's ID, skipping the return. For
    // example, a missing search_booking_icon gives a message naming that ID, even if later IDs are
    // also missing.
    missingId: {
      id = R.id.search_booking_body;
      TextView searchBookingBody = ViewBindings.findChildViewById(rootView, id);
      if (searchBookingBody == null) {
        break missingId;
      }

      id = R.id.search_booking_heading;
      TextView searchBookingHeading = ViewBindings.findChildViewById(rootView, id);
      if (searchBookingHeading == null) {
        break missingId;
      }

      id = R.id.search_booking_icon;
      AppCompatImageView searchBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBookingIcon == null) {
        break missingId;
      }

      id = R.id.search_booking_sideView;
      View searchBookingSideView = ViewBindings.findChildViewById(rootView, id);
      if (searchBookingSideView == null) {
        break missingId;
      }

      id = R.id.search_list_linear;
      ConstraintLayout searchListLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchListLinear == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; the root of any other layout type makes
      // it throw ClassCastException.
      return new SearchDeskInfoLayoutBinding((LinearLayout) rootView, searchBookingBody,
          searchBookingHeading, searchBookingIcon, searchBookingSideView, searchListLinear);
    }
    // getResourceName gives the package:type/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
