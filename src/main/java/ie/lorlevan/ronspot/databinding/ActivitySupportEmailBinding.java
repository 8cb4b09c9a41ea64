/*
 * Holds typed references to the views the support-email layout needs, so callers use fields
 * instead of repeated id lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands its root to bind, or calls bind directly on a root it already has. bind looks up
 * each child id in a fixed order and builds the object only when every one is found. The first
 * missing id ends the search and is named in a NullPointerException. All fields are final, so a
 * built binding never changes which views it points to.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ie.lorlevan.ronspot.R;

public final class ActivitySupportEmailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backIconIv;

  @NonNull
  public final Button cancelBtn;

  /**
   * Fields ending in 1, 2 and 3 come in three parallel sets: a container ConstraintLayout,
   * chooseFile and noFileChosen text views, and a trash ImageView. Each is bound from its own id,
   * so code that handles one set must use the fields with the matching number.
   */
  @NonNull
  public final ConstraintLayout chooseFile1Constraintlayout;

  @NonNull
  public final AppCompatTextView chooseFile1Tv;

  @NonNull
  public final ConstraintLayout chooseFile2Constraintlayout;

  @NonNull
  public final AppCompatTextView chooseFile2Tv;

  @NonNull
  public final ConstraintLayout chooseFile3Constraintlayout;

  @NonNull
  public final AppCompatTextView chooseFile3Tv;

  @NonNull
  public final AppCompatImageView companyLogoIv;

  /**
   * Both Guideline fields are looked up and checked like any other child, so removing either from
   * the layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final AppCompatTextView noFileChosenTv1;

  @NonNull
  public final AppCompatTextView noFileChosenTv2;

  @NonNull
  public final AppCompatTextView noFileChosenTv3;

  @NonNull
  public final AppCompatTextView reportAProblemTv;

  @NonNull
  public final Button sendSupportBtn;

  @NonNull
  public final TextInputEditText shortDescriptionEt;

  @NonNull
  public final AppCompatTextView shortDescriptionTv;

  @NonNull
  public final TextInputEditText stepsToReproduceEt;

  @NonNull
  public final AppCompatTextView stepsToReproduceTv;

  @NonNull
  public final ImageView trashIv1;

  @NonNull
  public final ImageView trashIv2;

  @NonNull
  public final ImageView trashIv3;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ActivitySupportEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backIconIv, @NonNull Button cancelBtn,
      @NonNull ConstraintLayout chooseFile1Constraintlayout,
      @NonNull AppCompatTextView chooseFile1Tv,
      @NonNull ConstraintLayout chooseFile2Constraintlayout,
      @NonNull AppCompatTextView chooseFile2Tv,
      @NonNull ConstraintLayout chooseFile3Constraintlayout,
      @NonNull AppCompatTextView chooseFile3Tv, @NonNull AppCompatImageView companyLogoIv,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView infoBtn, @NonNull LinearLayout infoLl,
      @NonNull LinearLayout logoLl, @NonNull AppCompatTextView noFileChosenTv1,
      @NonNull AppCompatTextView noFileChosenTv2, @NonNull AppCompatTextView noFileChosenTv3,
      @NonNull AppCompatTextView reportAProblemTv, @NonNull Button sendSupportBtn,
      @NonNull TextInputEditText shortDescriptionEt,
      @NonNull AppCompatTextView shortDescriptionTv,
      @NonNull TextInputEditText stepsToReproduceEt,
      @NonNull AppCompatTextView stepsToReproduceTv, @NonNull ImageView trashIv1,
      @NonNull ImageView trashIv2, @NonNull ImageView trashIv3, @NonNull View view) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.cancelBtn = cancelBtn;
    this.chooseFile1Constraintlayout = chooseFile1Constraintlayout;
    this.chooseFile1Tv = chooseFile1Tv;
    this.chooseFile2Constraintlayout = chooseFile2Constraintlayout;
    this.chooseFile2Tv = chooseFile2Tv;
    this.chooseFile3Constraintlayout = chooseFile3Constraintlayout;
    this.chooseFile3Tv = chooseFile3Tv;
    this.companyLogoIv = companyLogoIv;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.infoBtn = infoBtn;
    this.infoLl = infoLl;
    this.logoLl = logoLl;
    this.noFileChosenTv1 = noFileChosenTv1;
    this.noFileChosenTv2 = noFileChosenTv2;
    this.noFileChosenTv3 = noFileChosenTv3;
    this.reportAProblemTv = reportAProblemTv;
    this.sendSupportBtn = sendSupportBtn;
    this.shortDescriptionEt = shortDescriptionEt;
    this.shortDescriptionTv = shortDescriptionTv;
    this.stepsToReproduceEt = stepsToReproduceEt;
    this.stepsToReproduceTv = stepsToReproduceTv;
    this.trashIv1 = trashIv1;
    this.trashIv2 = trashIv2;
    this.trashIv3 = trashIv3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout rather than the interface's plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivitySupportEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout params from the XML are
    // not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params for the root, and attaching is done below by addView, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_support_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in "id".
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several ids are absent
    // the exception names only the earliest one. For example, with both cancel_btn and view
    // missing, the message names cancel_btn.
    missingId: {
      id = R.id.back_icon_iv;
      // The generic lookup result is assigned to a typed local, so a view whose class does not
      // match the declared type throws ClassCastException here instead of giving null.
      ImageButton backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choose_file_1_constraintlayout;
      // Each id is searched only among rootView's descendants, not the root itself, so these ids
      // must belong to views inside the root.
      ConstraintLayout chooseFile1Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile1Constraintlayout == null) {
        break missingId;
      }

      id = R.id.choose_file_1_tv;
      AppCompatTextView chooseFile1Tv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile1Tv == null) {
        break missingId;
      }

      id = R.id.choose_file_2_constraintlayout;
      ConstraintLayout chooseFile2Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile2Constraintlayout == null) {
        break missingId;
      }

      id = R.id.choose_file_2_tv;
      AppCompatTextView chooseFile2Tv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile2Tv == null) {
        break missingId;
      }

      id = R.id.choose_file_3_constraintlayout;
      ConstraintLayout chooseFile3Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile3Constraintlayout == null) {
        break missingId;
      }

      id = R.id.choose_file_3_tv;
      AppCompatTextView chooseFile3Tv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile3Tv == null) {
        break missingId;
      }

      id = R.id.company_logo_iv;
      AppCompatImageView companyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.info_btn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.logo_ll;
      LinearLayout logoLl = ViewBindings.findChildViewById(rootView, id);
      if (logoLl == null) {
        break missingId;
      }

      id = R.id.no_file_chosen_tv_1;
      AppCompatTextView noFileChosenTv1 = ViewBindings.findChildViewById(rootView, id);
      if (noFileChosenTv1 == null) {
        break missingId;
      }

      id = R.id.no_file_chosen_tv_2;
      AppCompatTextView noFileChosenTv2 = ViewBindings.findChildViewById(rootView, id);
      if (noFileChosenTv2 == null) {
        break missingId;
      }

      id = R.id.no_file_chosen_tv_3;
      AppCompatTextView noFileChosenTv3 = ViewBindings.findChildViewById(rootView, id);
      if (noFileChosenTv3 == null) {
        break missingId;
      }

      id = R.id.report_a_problem_tv;
      AppCompatTextView reportAProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (reportAProblemTv == null) {
        break missingId;
      }

      id = R.id.send_support_btn;
      Button sendSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSupportBtn == null) {
        break missingId;
      }

      id = R.id.short_description_et;
      TextInputEditText shortDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionEt == null) {
        break missingId;
      }

      id = R.id.short_description_tv;
      AppCompatTextView shortDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTv == null) {
        break missingId;
      }

      id = R.id.steps_to_reproduce_et;
      TextInputEditText stepsToReproduceEt = ViewBindings.findChildViewById(rootView, id);
      if (stepsToReproduceEt == null) {
        break missingId;
      }

      id = R.id.steps_to_reproduce_tv;
      AppCompatTextView stepsToReproduceTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsToReproduceTv == null) {
        break missingId;
      }

      id = R.id.trash_iv_1;
      ImageView trashIv1 = ViewBindings.findChildViewById(rootView, id);
      if (trashIv1 == null) {
        break missingId;
      }

      id = R.id.trash_iv_2;
      ImageView trashIv2 = ViewBindings.findChildViewById(rootView, id);
      if (trashIv2 == null) {
        break missingId;
      }

      id = R.id.trash_iv_3;
      ImageView trashIv3 = ViewBindings.findChildViewById(rootView, id);
      if (trashIv3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast is checked here, after the
      // children, so a wrongly typed root shows up as ClassCastException rather than as a missing
      // id.
      return new ActivitySupportEmailBinding((ConstraintLayout) rootView, backIconIv, cancelBtn,
          chooseFile1Constraintlayout, chooseFile1Tv, chooseFile2Constraintlayout, chooseFile2Tv,
          chooseFile3Constraintlayout, chooseFile3Tv, companyLogoIv, guidelineLeft, guidelineRight,
          infoBtn, infoLl, logoLl, noFileChosenTv1, noFileChosenTv2, noFileChosenTv3,
          reportAProblemTv, sendSupportBtn, shortDescriptionEt, shortDescriptionTv,
          stepsToReproduceEt, stepsToReproduceTv, trashIv1, trashIv2, trashIv3, view);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry; for example, the name ends in id/trash_iv_2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
