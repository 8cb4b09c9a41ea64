/*
 * Holds direct references to every view in the release-home dialog layout, so callers can read and
 * wire those views without repeated id lookups. Callers get an instance from one of the inflate
 * methods, which build the tree from R.layout.custom_release_home_dialog and hand its root to
 * bind. They can also call bind directly on a tree built elsewhere. bind resolves thirteen child
 * views by id in a fixed order and either returns a binding with every field set or throws, so no
 * field is null on a returned instance. getRoot hands back the top ConstraintLayout, for example
 * to use as dialog content.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class CustomReleaseHomeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialButton dialogReleaseBack;

  @NonNull
  public final AppCompatImageView dialogReleaseClose;

  @NonNull
  public final MaterialButton dialogReleaseConfirm;

  @NonNull
  public final AppCompatTextView dialogReleaseCredit;

  @NonNull
  public final AppCompatTextView dialogReleaseDate;

  @NonNull
  public final AppCompatImageView dialogReleaseLogo;

  @NonNull
  public final AppCompatTextView dialogReleaseMessage;

  @NonNull
  public final AppCompatTextView dialogReleasePersonName;

  @NonNull
  public final AppCompatTextView dialogShowSpotTags;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Private, so every instance comes from bind, which checks each view for null before calling
   * here. The constructor itself only stores the references.
   */
  private CustomReleaseHomeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialButton dialogReleaseBack, @NonNull AppCompatImageView dialogReleaseClose,
      @NonNull MaterialButton dialogReleaseConfirm,
      @NonNull AppCompatTextView dialogReleaseCredit, @NonNull AppCompatTextView dialogReleaseDate,
      @NonNull AppCompatImageView dialogReleaseLogo,
      @NonNull AppCompatTextView dialogReleaseMessage,
      @NonNull AppCompatTextView dialogReleasePersonName,
      @NonNull AppCompatTextView dialogShowSpotTags, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dialogReleaseBack = dialogReleaseBack;
    this.dialogReleaseClose = dialogReleaseClose;
    this.dialogReleaseConfirm = dialogReleaseConfirm;
    this.dialogReleaseCredit = dialogReleaseCredit;
    this.dialogReleaseDate = dialogReleaseDate;
    this.dialogReleaseLogo = dialogReleaseLogo;
    this.dialogReleaseMessage = dialogReleaseMessage;
    this.dialogReleasePersonName = dialogReleasePersonName;
    this.dialogShowSpotTags = dialogShowSpotTags;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReleaseHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReleaseHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself and not the parent it
    // would return when attaching; bind needs that root for its lookups and cast. The parent, when
    // given, only shapes the root's layout params. Attaching is done explicitly below, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_release_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReleaseHomeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return. Lookups run top to bottom, so when several views are absent only the first
    // one is reported, for example constraintLayout before constraintLayout2.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_release_back;
      MaterialButton dialogReleaseBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseBack == null) {
        break missingId;
      }

      id = R.id.dialog_release_close;
      AppCompatImageView dialogReleaseClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseClose == null) {
        break missingId;
      }

      id = R.id.dialog_release_confirm;
      MaterialButton dialogReleaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_release_credit;
      AppCompatTextView dialogReleaseCredit = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseCredit == null) {
        break missingId;
      }

      id = R.id.dialog_release_date;
      AppCompatTextView dialogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseDate == null) {
        break missingId;
      }

      id = R.id.dialog_release_logo;
      AppCompatImageView dialogReleaseLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseLogo == null) {
        break missingId;
      }

      id = R.id.dialog_release_message;
      AppCompatTextView dialogReleaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleaseMessage == null) {
        break missingId;
      }

      id = R.id.dialog_release_person_name;
      AppCompatTextView dialogReleasePersonName = ViewBindings.findChildViewById(rootView, id);
      if (dialogReleasePersonName == null) {
        break missingId;
      }

      id = R.id.dialog_show_spot_tags;
      AppCompatTextView dialogShowSpotTags = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowSpotTags == null) {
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

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, a case the missing-view check does not cover.
      return new CustomReleaseHomeDialogBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, dialogReleaseBack, dialogReleaseClose, dialogReleaseConfirm,
          dialogReleaseCredit, dialogReleaseDate, dialogReleaseLogo, dialogReleaseMessage,
          dialogReleasePersonName, dialogShowSpotTags, guideline6, guideline7);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If guideline7 is the
    // first view not found, the message reads ie.lorlevan.ronspot:id/guideline7 rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
