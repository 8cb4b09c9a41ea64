/*
 * Gives typed access to the views of the credit_count_dialog layout. Either inflate overload
 * creates the layout and then calls bind, or a caller passes an already inflated root straight to
 * bind. bind looks up each child by resource id in a fixed order and calls the private constructor
 * only when every lookup succeeds, so a returned instance never holds a null field. getRoot hands
 * back the ConstraintLayout root the lookups were run against.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Each public field is set once in the constructor and refers to a view inside the tree returned
 * by getRoot, so it is valid as long as that tree is.
 */
public final class CreditCountDialogBinding implements ViewBinding {
    public final TextView dialogCreditBody;
    public final MaterialButton dialogCreditCancel;
    public final ImageView dialogCreditLogo;
    public final TextView dialogCreditPoints;
    public final TextView dialogCreditPoints1;
    public final TextView dialogCreditPoints2;
    public final TextView dialogCreditPoints3;
    public final TextView dialogCreditTitle;
    public final Guideline guideline6;
    public final Guideline guideline7;
    /**
     * Kept private and exposed only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which passes arguments in the same order as the
     * parameters after checking that none is null.
     */
    private CreditCountDialogBinding(ConstraintLayout rootView, TextView dialogCreditBody, MaterialButton dialogCreditCancel, ImageView dialogCreditLogo, TextView dialogCreditPoints, TextView dialogCreditPoints1, TextView dialogCreditPoints2, TextView dialogCreditPoints3, TextView dialogCreditTitle, Guideline guideline6, Guideline guideline7) {
        this.rootView = rootView;
        this.dialogCreditBody = dialogCreditBody;
        this.dialogCreditCancel = dialogCreditCancel;
        this.dialogCreditLogo = dialogCreditLogo;
        this.dialogCreditPoints = dialogCreditPoints;
        this.dialogCreditPoints1 = dialogCreditPoints1;
        this.dialogCreditPoints2 = dialogCreditPoints2;
        this.dialogCreditPoints3 = dialogCreditPoints3;
        this.dialogCreditTitle = dialogCreditTitle;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so params declared on
     * the layout's root element are not applied, and the result is left unattached.
     */
    public static CreditCountDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, whatever attachToParent says, because
     * LayoutInflater.inflate returns the parent rather than the layout root when attaching; bind
     * needs the layout root. Attachment is done afterwards with addView, so a true flag with a
     * null parent ends in a NullPointerException there.
     */
    public static CreditCountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.credit_count_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreditCountDialogBinding bind(View rootView) {
        // i is overwritten with each id just before that id is looked up, so at the throw it names
        // the first view that was not found. For example, if dialog_credit_logo is absent, i holds
        // R.id.dialog_credit_logo and the points, title and guideline lookups never run.
        int i = R.id.dialog_credit_body;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_body);
        if (textView != null) {
            i = R.id.dialog_credit_cancel;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_cancel);
            if (materialButton != null) {
                i = R.id.dialog_credit_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_logo);
                if (imageView != null) {
                    i = R.id.dialog_credit_points;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_points);
                    if (textView2 != null) {
                        i = R.id.dialog_credit_points1;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_points1);
                        if (textView3 != null) {
                            i = R.id.dialog_credit_points2;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_points2);
                            if (textView4 != null) {
                                i = R.id.dialog_credit_points3;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_points3);
                                if (textView5 != null) {
                                    i = R.id.dialog_credit_title;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_credit_title);
                                    if (textView6 != null) {
                                        i = R.id.guideline6;
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
                                        if (guideline != null) {
                                            i = R.id.guideline7;
                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
                                            if (guideline2 != null) {
                                                // The root cast happens only after all ten children
                                                // are found; a root that is not a ConstraintLayout
                                                // fails here with a ClassCastException instead of
                                                // the missing-view message.
                                                return new CreditCountDialogBinding((ConstraintLayout) rootView, textView, materialButton, imageView, textView2, textView3, textView4, textView5, textView6, guideline, guideline2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id in i into
        // its resource name, so the message identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
