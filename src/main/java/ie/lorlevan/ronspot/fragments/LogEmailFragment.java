/*
 * First login step. It collects an email address and checks its format, then checks that the terms
 * checkbox is ticked. Only when both pass does it replace itself with LogPasswordFragment, handing
 * over the trimmed address. The terms label opens WebViewActivity with type "terms". Unticking the
 * box, or pressing Next while it is unticked, shows a dialog asking the user to accept the terms.
 * initView must run before the Next listener is set, because it assigns the view fields that
 * listener reads.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.WebViewActivity;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;

import java.util.Objects;

public class LogEmailFragment extends Fragment {

    private MaterialButton nNextBtn;
    private TextInputEditText nEmailEt;
    private CheckBox nCheckBox;
    private TextView nTermsConditions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_n_log_email, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The checks run in order: an invalid email only sets a field error, and the checkbox is
        // looked at only once the email passes.
        nNextBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                String emailValue = Objects.requireNonNull(nEmailEt.getText()).toString().trim();
                if (!RonspotApplication.isValideEmail(emailValue)) {
                    nEmailEt.setError(getString(R.string.enter_valid));
                } else if (!nCheckBox.isChecked()) {
                    nAcceptTermsDialog();
                } else {

                    /**
                     * This block is For Go to Next Screen [LogEmailFragment To LogPasswordFragment]
                     * */

                    closeKeyboard();
                    Bundle bundle = new Bundle();
                    // The "emailID" key must match the key that LogPasswordFragment reads in
                    // initDataDigger.
                    bundle.putString("emailID",emailValue);
                    Fragment mFragment = new LogPasswordFragment();
                    mFragment.setArguments(bundle);
                    FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                    // addToBackStack lets the back button in LogPasswordFragment, which pops the
                    // back stack, return to this screen with its inputs.
                    ft.replace(R.id.n_login_container, mFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied on every resume, and not only when the view is created.
        LocaleManager.onAttach(requireActivity());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView(View v) {
        nNextBtn = v.findViewById(R.id.email_next_btn);
        nEmailEt = v.findViewById(R.id.etEmail);
        nCheckBox = v.findViewById(R.id.checkBox);
        nTermsConditions = v.findViewById(R.id.termsandconditions);
        LocaleManager.onAttach(requireActivity());

        nTermsConditions.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("type", "terms");
                startActivity(intent);
            }
        });

        // Only unticking triggers the dialog; ticking the box does nothing here.
        nCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                nAcceptTermsDialog();
            }
        });
    }

    /**
     * Builds a one-button notice. Only the right button text is set, and the listener dismisses
     * the dialog only when the clicked view is buttonYes.
     */
    private void nAcceptTermsDialog() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
        alertDialog.setAlertTitle(getString(R.string.alertmessage));
        alertDialog.setAlertDesciption(getString(R.string.terms_cond));
        alertDialog.setRightButtonText(getString(R.string.ok_msg));
        alertDialog.setOnActionListener(view -> {
            if (view.getId() == R.id.buttonYes)
                alertDialog.dismiss();
        });
        alertDialog.show();
    }

    private void closeKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before teardown so it does not stay open over the next screen.
        closeKeyboard();
        super.onDestroy();
    }
}
