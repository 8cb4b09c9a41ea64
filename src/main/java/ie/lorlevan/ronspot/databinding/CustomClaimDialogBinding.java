/*
 * Gives typed access to the nineteen child views of the custom_claim_dialog layout, among them
 * text views, buttons, a Spinner, a CheckBox and nested layouts. The two inflate overloads create
 * the layout and then call bind; bind can also be used on its own with a root that was inflated
 * elsewhere. bind looks up each child by resource id in a fixed order, stops at the first one that
 * is missing and throws a NullPointerException naming it. Only when all nineteen are found does it
 * cast the root to ConstraintLayout and pass everything to the private constructor, which getRoot
 * later exposes.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * Every public field is final and set once by the constructor, so a caller can read any of them
 * without a null check once bind has returned.
 */
public final class CustomClaimDialogBinding implements ViewBinding {
    /**
     * Comes from the lookup of R.id.constraintLayout and is held apart from rootView; getRoot
     * returns only rootView.
     */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final AppCompatImageView dialogClaimClose;
    public final AppCompatTextView dialogClaimCredit;
    public final AppCompatTextView dialogClaimDate;
    public final AppCompatImageView dialogClaimLogo;
    public final AppCompatTextView dialogClaimMessage;
    public final MaterialButton dialogClaimOnMap;
    public final AppCompatTextView dialogClaimPersonName;
    public final MaterialButton dialogClaimRandomSpace;
    public final Spinner dialogClaimVehicleSpinner;
    public final MaterialButton dialogScheduleMeeting;
    public final MaterialButton dialogShowBookings;
    public final CheckBox dialogTempCheckBox;
    public final LinearLayout dialogTempLayout;
    public final AppCompatTextView dialogTempText;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final FrameLayout proMaterialCard4;
    /**
     * The view given to bind, cast to ConstraintLayout; it is not looked up by id and is reached
     * only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional, and several share a type: five AppCompatTextView, four
     * MaterialButton, two AppCompatImageView, two ConstraintLayout and two Guideline. Reordering
     * any same-typed pair in the call from bind would still compile but leave fields pointing at
     * the wrong views, so the call order must match this parameter order.
     */
    private CustomClaimDialogBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView dialogClaimClose, AppCompatTextView dialogClaimCredit, AppCompatTextView dialogClaimDate, AppCompatImageView dialogClaimLogo, AppCompatTextView dialogClaimMessage, MaterialButton dialogClaimOnMap, AppCompatTextView dialogClaimPersonName, MaterialButton dialogClaimRandomSpace, Spinner dialogClaimVehicleSpinner, MaterialButton dialogScheduleMeeting, MaterialButton dialogShowBookings, CheckBox dialogTempCheckBox, LinearLayout dialogTempLayout, AppCompatTextView dialogTempText, Guideline guideline6, Guideline guideline7, FrameLayout proMaterialCard4) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.dialogClaimClose = dialogClaimClose;
        this.dialogClaimCredit = dialogClaimCredit;
        this.dialogClaimDate = dialogClaimDate;
        this.dialogClaimLogo = dialogClaimLogo;
        this.dialogClaimMessage = dialogClaimMessage;
        this.dialogClaimOnMap = dialogClaimOnMap;
        this.dialogClaimPersonName = dialogClaimPersonName;
        this.dialogClaimRandomSpace = dialogClaimRandomSpace;
        this.dialogClaimVehicleSpinner = dialogClaimVehicleSpinner;
        this.dialogScheduleMeeting = dialogScheduleMeeting;
        this.dialogShowBookings = dialogShowBookings;
        this.dialogTempCheckBox = dialogTempCheckBox;
        this.dialogTempLayout = dialogTempLayout;
        this.dialogTempText = dialogTempText;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.proMaterialCard4 = proMaterialCard4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent; the root element's layout params are not resolved against one, and
     * the new tree is not attached anywhere.
     */
    public static CustomClaimDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always asked not to attach, because attaching would make inflate return the
     * parent instead of the layout root that bind needs. When attachToParent is true, the root is
     * added with addView afterwards, and parent must then be non-null or addView throws.
     */
    public static CustomClaimDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_claim_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i is reassigned to each id immediately before its lookup, so when any lookup returns null
     * the nested checks fall through to the throw with i naming that id. For example, if
     * dialog_temp_layout is absent, the first thirteen lookups succeed, i becomes
     * R.id.dialog_temp_layout, and dialog_temp_text, both guidelines and pro_material_card_4 are
     * never searched.
     */
    public static CustomClaimDialogBinding bind(View rootView) {
        int i = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (constraintLayout != null) {
            i = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
            if (constraintLayout2 != null) {
                i = R.id.dialog_claim_close;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_close);
                if (appCompatImageView != null) {
                    i = R.id.dialog_claim_credit;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_credit);
                    if (appCompatTextView != null) {
                        i = R.id.dialog_claim_date;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_date);
                        if (appCompatTextView2 != null) {
                            i = R.id.dialog_claim_logo;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_logo);
                            if (appCompatImageView2 != null) {
                                i = R.id.dialog_claim_message;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_message);
                                if (appCompatTextView3 != null) {
                                    i = R.id.dialog_claim_on_map;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_on_map);
                                    if (materialButton != null) {
                                        i = R.id.dialog_claim_person_name;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_person_name);
                                        if (appCompatTextView4 != null) {
                                            i = R.id.dialog_claim_random_space;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_random_space);
                                            if (materialButton2 != null) {
                                                i = R.id.dialog_claim_vehicle_spinner;
                                                // Each result is cast before its null check, so a
                                                // view with the right id but a different class, for
                                                // instance a non-Spinner under
                                                // dialog_claim_vehicle_spinner, fails with a
                                                // ClassCastException instead of the missing-view
                                                // message.
                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.dialog_claim_vehicle_spinner);
                                                if (spinner != null) {
                                                    i = R.id.dialog_schedule_meeting;
                                                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_schedule_meeting);
                                                    if (materialButton3 != null) {
                                                        i = R.id.dialog_show_bookings;
                                                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dialog_show_bookings);
                                                        if (materialButton4 != null) {
                                                            i = R.id.dialog_temp_checkBox;
                                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.dialog_temp_checkBox);
                                                            if (checkBox != null) {
                                                                i = R.id.dialog_temp_layout;
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_temp_layout);
                                                                if (linearLayout != null) {
                                                                    i = R.id.dialog_temp_text;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_temp_text);
                                                                    if (appCompatTextView5 != null) {
                                                                        i = R.id.guideline6;
                                                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
                                                                        if (guideline != null) {
                                                                            i = R.id.guideline7;
                                                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
                                                                            if (guideline2 != null) {
                                                                                // Last lookup in the chain, so reaching the
                                                                                // constructor proves all nineteen ids were present.
                                                                                i = R.id.pro_material_card_4;
                                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.pro_material_card_4);
                                                                                if (frameLayout != null) {
                                                                                    // The root cast runs only after every child is
                                                                                    // found; a root that is not a ConstraintLayout fails
                                                                                    // here with a ClassCastException even though all
                                                                                    // children exist.
                                                                                    return new CustomClaimDialogBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatImageView2, appCompatTextView3, materialButton, appCompatTextView4, materialButton2, spinner, materialButton3, materialButton4, checkBox, linearLayout, appCompatTextView5, guideline, guideline2, frameLayout);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName converts the numeric id in i into
        // its resource name for the message. Only the first missing view is reported, so a layout
        // lacking several will surface them one at a time across repeated binds.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
