/*
 * Gives callers typed references to the views of the report dialog layout, whose root is a
 * NestedScrollView so the dialog content can scroll. The inflate methods build the tree from
 * R.layout.custom_report_dialog and pass its root to bind. bind looks up ten child views by id,
 * including the AppCompatEditText for entering a plate, and either returns a binding with every
 * field set or throws naming the first absent view. Instances can be made only through bind.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class CustomReportDialogBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that class. A layout whose top
   * element is another type makes bind throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatEditText dialogReportAddPlate;

  @NonNull
  public final AppCompatImageView dialogReportClose;

  @NonNull
  public final MaterialButton dialogReportConfirm;

  @NonNull
  public final TextView dialogReportInfo;

  @NonNull
  public final TextView dialogReportInfo1;

  @NonNull
  public final ImageView dialogReportLogo;

  @NonNull
  public final TextView dialogReportMessage;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  private CustomReportDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull AppCompatEditText dialogReportAddPlate,
      @NonNull AppCompatImageView dialogReportClose, @NonNull MaterialButton dialogReportConfirm,
      @NonNull TextView dialogReportInfo, @NonNull TextView dialogReportInfo1,
      @NonNull ImageView dialogReportLogo, @NonNull TextView dialogReportMessage,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.dialogReportAddPlate = dialogReportAddPlate;
    this.dialogReportClose = dialogReportClose;
    this.dialogReportConfirm = dialogReportConfirm;
    this.dialogReportInfo = dialogReportInfo;
    this.dialogReportInfo1 = dialogReportInfo1;
    this.dialogReportLogo = dialogReportLogo;
    this.dialogReportMessage = dialogReportMessage;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the NestedScrollView rather than at
    // parent, which bind needs for its lookups and cast. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and stop at the first null, so id names only that view. If
    // dialog_report_info1 is absent, for example, its lookup breaks out and the views after it are
    // never searched.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dialog_report_add_plate;
      AppCompatEditText dialogReportAddPlate = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportAddPlate == null) {
        break missingId;
      }

      id = R.id.dialog_report_close;
      AppCompatImageView dialogReportClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportClose == null) {
        break missingId;
      }

      id = R.id.dialog_report_confirm;
      MaterialButton dialogReportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_report_info;
      TextView dialogReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportInfo == null) {
        break missingId;
      }

      id = R.id.dialog_report_info1;
      TextView dialogReportInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportInfo1 == null) {
        break missingId;
      }

      id = R.id.dialog_report_logo;
      ImageView dialogReportLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportLogo == null) {
        break missingId;
      }

      id = R.id.dialog_report_message;
      TextView dialogReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportMessage == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, which is why every field can be declared
      // NonNull.
      return new CustomReportDialogBinding((NestedScrollView) rootView, constraintLayout3,
          dialogReportAddPlate, dialogReportClose, dialogReportConfirm, dialogReportInfo,
          dialogReportInfo1, dialogReportLogo, dialogReportMessage, guideline6, guideline7);
    }
    // The failing id is resolved to its resource name, such as
    // ie.lorlevan.ronspot:id/dialog_report_logo, before it goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
