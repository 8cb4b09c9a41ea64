/*
 * Gives typed access to the search_desk_layout layout: a ConstraintLayout root holding a
 * RecyclerView and a LinearLayout. inflate creates the view tree and hands its root to bind. bind
 * finds both children by ID, throws an exception if either is absent, and otherwise stores them
 * with the root in final fields.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.lorlevan.ronspot.R;

public final class SearchDeskLayoutBinding implements ViewBinding {
  /**
   * Written with the fully qualified name; together with the import of the same class, both forms
   * refer to one type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deskUserInfoRecycle;

  @NonNull
  public final LinearLayout mainLinearLayout;

  private SearchDeskLayoutBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView deskUserInfoRecycle, @NonNull LinearLayout mainLinearLayout) {
    this.rootView = rootView;
    this.deskUserInfoRecycle = deskUserInfoRecycle;
    this.mainLinearLayout = mainLinearLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root even when a parent is
    // given. Attachment follows by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_desk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeskLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set. The message names deskUserInfoRecycle if it is
    // absent, otherwise mainLinearLayout.
    missingId: {
      id = R.id.deskUserInfoRecycle;
      RecyclerView deskUserInfoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (deskUserInfoRecycle == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new SearchDeskLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          deskUserInfoRecycle, mainLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
