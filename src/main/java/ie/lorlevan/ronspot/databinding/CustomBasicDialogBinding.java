/*
 * Gives typed access to the views of the custom_basic_dialog layout. The inflate overloads create
 * that layout and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind resolves eight children by id, one after another, and builds an instance only if all are
 * present; otherwise it throws naming the first missing id. getRoot returns the ConstraintLayout
 * that the lookups searched.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class CustomBasicDialogBinding implements ViewBinding {
    /**
     * Filled from the lookup of R.id.constraintLayout and held separately from rootView; only
     * rootView is returned by getRoot.
     */
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView dialogBasicClose;
    public final MaterialButton dialogCancel;
    public final MaterialButton dialogConfirm;
    public final ImageView dialogLogo;
    public final TextView dialogMessage;
    public final Guideline guideline6;
    public final Guideline guideline7;
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the sole caller. Both MaterialButton parameters share a type, so swapping
     * dialogCancel and dialogConfirm in the call would still compile but bind each field to the
     * other button.
     */
    private CustomBasicDialogBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, AppCompatImageView dialogBasicClose, MaterialButton dialogCancel, MaterialButton dialogConfirm, ImageView dialogLogo, TextView dialogMessage, Guideline guideline6, Guideline guideline7) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.dialogBasicClose = dialogBasicClose;
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
        this.dialogLogo = dialogLogo;
        this.dialogMessage = dialogMessage;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root element's layout params are not resolved and nothing
     * is attached.
     */
    public static CustomBasicDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the later addView; the inflater itself never attaches, which
     * keeps its return value the layout root that bind expects. A null parent with attachToParent
     * true throws in addView.
     */
    public static CustomBasicDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_basic_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first null. i always holds the id currently
     * being searched, so if dialog_message is absent the exception names dialog_message, and
     * guideline6 and guideline7 are never looked up.
     */
    public static CustomBasicDialogBinding bind(View rootView) {
        int i = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (constraintLayout != null) {
            i = R.id.dialog_basic_close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_basic_close);
            if (appCompatImageView != null) {
                i = R.id.dialog_cancel;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
                if (materialButton != null) {
                    i = R.id.dialog_confirm;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_confirm);
                    if (materialButton2 != null) {
                        i = R.id.dialog_logo;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_logo);
                        if (imageView != null) {
                            i = R.id.dialog_message;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message);
                            if (textView != null) {
                                i = R.id.guideline6;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
                                if (guideline != null) {
                                    i = R.id.guideline7;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
                                    if (guideline2 != null) {
                                        // Each lookup result is cast to its field type before the
                                        // null check, so a view that exists under the right id but
                                        // has another class fails with a ClassCastException, not
                                        // the missing-view message.
                                        return new CustomBasicDialogBinding((ConstraintLayout) rootView, constraintLayout, appCompatImageView, materialButton, materialButton2, imageView, textView, guideline, guideline2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported; fixing it and binding again may reveal another
        // missing view further down the order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
