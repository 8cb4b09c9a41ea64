/*
 * Gives typed, non-null references to the views of the calendar fragment layout. The inflate
 * overloads load R.layout.fragment_calendar and pass the root to bind. bind looks up every
 * required child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws NullPointerException naming the first id it could not find. All references
 * are final and set once, so a binding never holds a partial set of views, and getRoot returns the
 * root already cast to ConstraintLayout.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import ie.lorlevan.ronspot.R;

/**
 * Instances exist only through bind or the inflate overloads, because the constructor is private;
 * every public field is fixed once construction finishes.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Holds the root exactly as passed to bind, cast to ConstraintLayout, and is reached only
   * through getRoot rather than a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView calCompanyLogo;

  @NonNull
  public final ConstraintLayout calConstraint;

  @NonNull
  public final ImageView calCredit;

  @NonNull
  public final TextView calCreditCount;

  @NonNull
  public final ConstraintLayout calCreditLayout;

  @NonNull
  public final RelativeLayout calFramelayout;

  @NonNull
  public final RelativeLayout calFramelayout1;

  @NonNull
  public final LinearLayout calLinear1;

  @NonNull
  public final LinearLayout calLinear2;

  @NonNull
  public final LinearLayout calLinear3;

  @NonNull
  public final LinearLayout calLinear4;

  @NonNull
  public final TextView calMonth;

  @NonNull
  public final ImageView calNext;

  @NonNull
  public final ImageButton calOptionsMenu;

  @NonNull
  public final ImageView calPrevious;

  @NonNull
  public final ImageView calTag;

  @NonNull
  public final TextView calTagCount;

  @NonNull
  public final TextView fri;

  /**
   * Typed as RecyclerView whatever its name suggests, so it is driven through RecyclerView's
   * adapter and layout manager calls.
   */
  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Spinner teamSpinner;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView wed;

  /**
   * A ZoomLayout from the otaliastudios zoom library; the field name mirrors its layout id, suffix
   * included.
   */
  @NonNull
  public final ZoomLayout zoomLayoutID;

  /**
   * Arguments match fields by position, and many share a type such as TextView or LinearLayout, so
   * reordering this list or the call in bind still compiles but wires the wrong view into a field.
   */
  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView calCompanyLogo, @NonNull ConstraintLayout calConstraint,
      @NonNull ImageView calCredit, @NonNull TextView calCreditCount,
      @NonNull ConstraintLayout calCreditLayout, @NonNull RelativeLayout calFramelayout,
      @NonNull RelativeLayout calFramelayout1, @NonNull LinearLayout calLinear1,
      @NonNull LinearLayout calLinear2, @NonNull LinearLayout calLinear3,
      @NonNull LinearLayout calLinear4, @NonNull TextView calMonth, @NonNull ImageView calNext,
      @NonNull ImageButton calOptionsMenu, @NonNull ImageView calPrevious, @NonNull ImageView calTag,
      @NonNull TextView calTagCount, @NonNull TextView fri, @NonNull RecyclerView gridview,
      @NonNull TextView mon, @NonNull TextView sat, @NonNull TextView sun,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Spinner teamSpinner, @NonNull TextView thu,
      @NonNull TextView tue, @NonNull Spinner typeSpinner, @NonNull TextView wed,
      @NonNull ZoomLayout zoomLayoutID) {
    this.rootView = rootView;
    this.calCompanyLogo = calCompanyLogo;
    this.calConstraint = calConstraint;
    this.calCredit = calCredit;
    this.calCreditCount = calCreditCount;
    this.calCreditLayout = calCreditLayout;
    this.calFramelayout = calFramelayout;
    this.calFramelayout1 = calFramelayout1;
    this.calLinear1 = calLinear1;
    this.calLinear2 = calLinear2;
    this.calLinear3 = calLinear3;
    this.calLinear4 = calLinear4;
    this.calMonth = calMonth;
    this.calNext = calNext;
    this.calOptionsMenu = calOptionsMenu;
    this.calPrevious = calPrevious;
    this.calTag = calTag;
    this.calTagCount = calTagCount;
    this.fri = fri;
    this.gridview = gridview;
    this.mon = mon;
    this.sat = sat;
    this.sun = sun;
    this.swipeToRefresh = swipeToRefresh;
    this.teamSpinner = teamSpinner;
    this.thu = thu;
    this.tue = tue;
    this.typeSpinner = typeSpinner;
    this.wed = wed;
    this.zoomLayoutID = zoomLayoutID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding while keeping the concrete ConstraintLayout type, so callers need no
    // cast to reach constraint-specific calls.
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root itself rather than the
    // parent, while a supplied parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // Attaching happens here, after inflation; parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Each step assigns id before its lookup, so after any break id still holds the failing id;
    // success returns from inside the block, and control reaches the code after it only through a
    // break.
    missingId: {
      // Lookups run in this order and stop at the first miss: if both cal_month and wed were
      // absent, cal_month is checked first and is the only one reported.
      id = R.id.cal_company_logo;
      // findChildViewById searches the views beneath rootView and returns null, rather than
      // throwing, when none has the id.
      AppCompatImageView calCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (calCompanyLogo == null) {
        break missingId;
      }

      id = R.id.cal_constraint;
      ConstraintLayout calConstraint = ViewBindings.findChildViewById(rootView, id);
      if (calConstraint == null) {
        break missingId;
      }

      id = R.id.cal_credit;
      ImageView calCredit = ViewBindings.findChildViewById(rootView, id);
      if (calCredit == null) {
        break missingId;
      }

      id = R.id.cal_credit_count;
      TextView calCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (calCreditCount == null) {
        break missingId;
      }

      id = R.id.cal_credit_layout;
      ConstraintLayout calCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (calCreditLayout == null) {
        break missingId;
      }

      id = R.id.cal_framelayout;
      RelativeLayout calFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (calFramelayout == null) {
        break missingId;
      }

      id = R.id.cal_framelayout1;
      RelativeLayout calFramelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (calFramelayout1 == null) {
        break missingId;
      }

      id = R.id.cal_linear1;
      LinearLayout calLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (calLinear1 == null) {
        break missingId;
      }

      id = R.id.cal_linear2;
      LinearLayout calLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (calLinear2 == null) {
        break missingId;
      }

      id = R.id.cal_linear3;
      LinearLayout calLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (calLinear3 == null) {
        break missingId;
      }

      id = R.id.cal_linear4;
      LinearLayout calLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (calLinear4 == null) {
        break missingId;
      }

      id = R.id.cal_month;
      TextView calMonth = ViewBindings.findChildViewById(rootView, id);
      if (calMonth == null) {
        break missingId;
      }

      id = R.id.cal_next;
      ImageView calNext = ViewBindings.findChildViewById(rootView, id);
      if (calNext == null) {
        break missingId;
      }

      id = R.id.cal_options_menu;
      ImageButton calOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (calOptionsMenu == null) {
        break missingId;
      }

      id = R.id.cal_previous;
      ImageView calPrevious = ViewBindings.findChildViewById(rootView, id);
      if (calPrevious == null) {
        break missingId;
      }

      id = R.id.cal_tag;
      ImageView calTag = ViewBindings.findChildViewById(rootView, id);
      if (calTag == null) {
        break missingId;
      }

      id = R.id.cal_tag_count;
      TextView calTagCount = ViewBindings.findChildViewById(rootView, id);
      if (calTagCount == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.team_spinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.zoomLayoutID;
      ZoomLayout zoomLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayoutID == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type given to
      // bind throws ClassCastException here, even though every child was found.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, calCompanyLogo,
          calConstraint, calCredit, calCreditCount, calCreditLayout, calFramelayout,
          calFramelayout1, calLinear1, calLinear2, calLinear3, calLinear4, calMonth, calNext,
          calOptionsMenu, calPrevious, calTag, calTagCount, fri, gridview, mon, sat, sun,
          swipeToRefresh, teamSpinner, thu, tue, typeSpinner, wed, zoomLayoutID);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example
    // ending in id/cal_month, so the message names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path; the absent view is reported as a
    // NullPointerException carrying the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
