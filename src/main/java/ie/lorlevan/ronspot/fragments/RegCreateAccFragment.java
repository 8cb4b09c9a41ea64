/*
 * A registration step that collects first name, last name, licence plate and a password twice, and
 * sends them with the email and company ID it received as fragment arguments. initView binds the
 * fields and buttons and then reads the arguments through initDataDigger, so both values are set
 * before any tap on Next can reach nRegisterWorker. A tap on Next runs the checks in order, shows
 * the shared ProgressLoader and posts to the registration API. The JSON reply is parsed in
 * nRegisterFetchSetData, which on success shows an alert whose OK button selects the first tab of
 * the host activity's tab layout.
 */
package ie.lorlevan.ronspot.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.AuthenticationActivity;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.ServerCommunication;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.model.registermodel.RegisterResponse;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class RegCreateAccFragment extends Fragment {
    private AuthenticationActivity mActivity;
    private final ServerCommunication nServerCommunication = new ServerCommunication();
    private final ConstantData nConstantData = new ConstantData();
    /**
     * One flag shared by both password fields; each tap on either eye icon flips it and sets that
     * field's icon and masking to match.
     */
    private boolean isPasswordVisible;
    /**
     * Filled from the arguments in initDataDigger and sent unchanged as PrimaryEmail and
     * companyID.
     */
    private String emailAddress, companyID;
    private TextInputEditText nFirstNameEt, nLastNameEt, nLicensePlateEt, nPassEt, nPassCnfmEt;
    /**
     * Stays null if no host activity was attached when initView ran.
     */
    private ProgressLoader pl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_n_reg_create_acc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app locale each time the fragment returns to the foreground.
        LocaleManager.onAttach(requireActivity());
    }

    @Override
    public void onDestroy() {
        // Hides any loader still showing so it does not outlive the fragment.
        if (pl != null) {
            pl.hideLoader();
        }
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View view) {
        // The cast assumes the host is an AuthenticationActivity; any other host throws
        // ClassCastException here.
        mActivity = (AuthenticationActivity) getActivity();
        if (mActivity != null) {
            pl = new ProgressLoader(mActivity);
        }
        nPassEt = view.findViewById(R.id.reg_pass_et);
        nPassCnfmEt = view.findViewById(R.id.reg_cnfm_pass_et);
        nFirstNameEt = view.findViewById(R.id.reg_firstname_et);
        nLastNameEt = view.findViewById(R.id.reg_lastname_et);
        nLicensePlateEt = view.findViewById(R.id.reg_licence_et);
        MaterialButton nextButton = view.findViewById(R.id.reg_email_nxt_btn);
        MaterialButton backButton = view.findViewById(R.id.reg_back_btn);
        LocaleManager.onAttach(requireActivity());
        // Touches on each password field go to fnPasswordToggle, which decides whether the tap hit
        // the eye icon.
        nPassEt.setOnTouchListener((v, event) -> fnPasswordToggle(nPassEt, event));
        nPassCnfmEt.setOnTouchListener((v, event) -> fnPasswordToggle(nPassCnfmEt, event));

        nextButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Only the first failing check sets an error. For example, "abc def" fails the
                // whitespace check, and a 16-character password fails the length check, while 15
                // characters pass.
                if (TextUtils.isEmpty(nFirstNameEt.getText())) {
                    nFirstNameEt.setError(getString(R.string.valid_firstname));
                } else if (TextUtils.isEmpty(nLastNameEt.getText())) {
                    nLastNameEt.setError(getString(R.string.enter_lastname));
                } else if (TextUtils.isEmpty(nPassEt.getText())) {
                    nPassEt.setError(getString(R.string.enter_pass));
                } else if (TextUtils.isEmpty(nPassCnfmEt.getText())) {
                    nPassCnfmEt.setError(getString(R.string.enter_pass));
                } else if (!TextUtils.isEmpty(nPassEt.getText()) && nPassEt.getText().toString().contains(" ")) {
                    nPassEt.setError(getString(R.string.password_should_not_contain_whitespaces));
                } else if (!TextUtils.isEmpty(nPassEt.getText()) && nPassEt.getText().toString().length() > 15) {
                    nPassEt.setError(getString(R.string.password_should_not_exceed_characters));
                } else if (!nPassCnfmEt.getText().toString().equals(nPassEt.getText().toString())) {
                    nPassCnfmEt.setError(getString(R.string.confirm_password_should_match_with_password));
                } else {
                    // The network flag is read when Next is tapped. When offline, the request is
                    // skipped and a snackbar is shown instead.
                    if (AuthenticationActivity.isAuthNetworkOnline) {
                        // Shows the loader only when none is showing, so repeated taps do not
                        // stack loaders.
                        if (pl.getLoader() == null) {
                            pl.showLoader();
                        }
                        nRegisterWorker();
                    } else {
                        if (mActivity != null) {
                            // Shows the snackbar only when the activity is not already showing
                            // one.
                            if (mActivity.getSnackbar() == null)
                                mActivity.showSnackbar();
                        }
                    }
                }
            }
        });

        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Returns to the previous step on the fragment back stack.
                getParentFragmentManager().popBackStack();
            }
        });
        //fetch bundle values here
        initDataDigger();
    }

    private void initDataDigger() {
        Bundle nBundle = getArguments();
        if (nBundle != null) {
            emailAddress = nBundle.getString("emailID");
            companyID = nBundle.getString("companyID");
            // Clears the bundle after reading it, so later reads of the arguments find no values.
            nBundle.clear();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean fnPasswordToggle(TextInputEditText nPasswordTextInput, MotionEvent event) {
        // Acts only when the finger lifts, so one tap toggles once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right-hand compound drawable. With a right edge of 1000 and an icon
            // 60 wide, a lift at x 940 or more counts as a tap on the icon.
            if (event.getRawX() >= (nPasswordTextInput.getRight() - nPasswordTextInput.getCompoundDrawables()[2].getBounds().width())) {
                // Stores the cursor position so it can be put back after the transformation method
                // changes.
                int selection = nPasswordTextInput.getSelectionEnd();
                if (isPasswordVisible) {
                    nPasswordTextInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.n_eye_solid_slash_toggle, 0);
                    nPasswordTextInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordVisible = false;
                } else {
                    nPasswordTextInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.n_eye_solid_toggle, 0);
                    nPasswordTextInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordVisible = true;
                }
                nPasswordTextInput.setSelection(selection);
                // Returning true consumes the tap so the field does not treat it as a text touch;
                // false passes other touches on.
                return true;
            }
        }
        return false;
    }

    private void nRegisterWorker() {
        // Values are trimmed before sending, but the checks in performClick ran on the untrimmed
        // text.
        String nFirstNameStr = Objects.requireNonNull(nFirstNameEt.getText()).toString().trim();
        String nLastNameStr = Objects.requireNonNull(nLastNameEt.getText()).toString().trim();
        String nLicenseStr = Objects.requireNonNull(nLicensePlateEt.getText()).toString().trim();
        String nEmployeeNumberStr = Objects.requireNonNull(nPassCnfmEt.getText()).toString().trim();

        // Keys are sent exactly as written here and must match what the registration API expects.
        HashMap<String, String> params = new HashMap<>();
        params.put("PrimaryEmail", emailAddress);
        params.put("companyID", companyID);
        params.put("firstname", nFirstNameStr);
        params.put("lastname", nLastNameStr);
        params.put("licencePlateNumber", nLicenseStr);
        params.put("EmployeeNumber", nEmployeeNumberStr);

        // The request shows no loader of its own, so both callbacks must hide the one shown in
        // performClick.
        nServerCommunication.NetworkRequestWithNoLoader(requireActivity(), nConstantData.USER_REGISTRATION_API(), params, new ServerCommunication.VolleyResponseListener() {
            @Override
            public void requestSuccess(JSONObject response) {
                pl.hideLoader();
                nRegisterFetchSetData(response);
            }

            @Override
            public void requestFailure(VolleyError error) {
                pl.hideLoader();
            }
        });
    }

    private void nRegisterFetchSetData(JSONObject response) {
        try {
            FragmentActivity act = getActivity();
            // The reply can arrive after the fragment is detached; parsing and dialogs are skipped
            // then.
            if (act != null && isAdded()) {
                RegisterResponse nRegisterResponse = new Gson().fromJson(response.toString(), RegisterResponse.class);
                // ResponseCode handles the code and error message first, with an empty completion
                // callback.
                new ResponseCode(act).ResponseCode(act, nRegisterResponse.getData().getResponseCode(), nRegisterResponse.getData().getErrorMessage(), () -> {
                });
                // The success dialog needs both code 200 and a non-empty message; a 200 with no
                // message shows nothing here.
                if (nRegisterResponse.getData().getResponseCode() == 200 && !TextUtils.isEmpty(nRegisterResponse.getData().getMessage())) {
                    CustomAlertDialog nAlert = new CustomAlertDialog(act);
                    nAlert.setAlertIcon(ContextCompat.getDrawable(act, R.drawable.n_check_circle_solid));
                    nAlert.setAlertTitle(getString(R.string.successmsg));
                    nAlert.setAlertDesciption(nRegisterResponse.getData().getMessage());
                    nAlert.setRightButtonText(getString(R.string.ok_msg));
                    // Only the right-hand "yes" button is acted on; it closes the alert and moves
                    // to the first tab.
                    nAlert.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            nAlert.dismiss();
                            if (mActivity != null) {
                                TabLayout nAuthTabLayout = mActivity.findViewById(R.id.n_auth_tabLayout);
                                Objects.requireNonNull(nAuthTabLayout.getTabAt(0)).select();
                            }
                        }
                    });
                    nAlert.show();
                }
            }
        } catch (Exception e) {
            // Any failure in parsing or building the dialog, such as a reply with no data object,
            // is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
