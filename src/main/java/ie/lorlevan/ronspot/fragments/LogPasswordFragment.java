/*
 * Second login step. It takes the email passed in by LogEmailFragment plus a password and posts
 * both to the login endpoint. A response code of 200 causes the user's data to be stored in
 * SharedPreference, the device to be registered for push messages, and DashActivity to open after
 * one second, finishing the login task. The back button pops back to the email step. "Forgot
 * password" opens WebViewActivity with type "reset", and the eye icon in the field toggles whether
 * the password is shown. A ProgressLoader covers the request and is hidden on success, failure, or
 * destroy.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.AuthenticationActivity;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.WebViewActivity;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ServerCommunication;
import ie.lorlevan.ronspot.constant.SharedPreference;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.loginmodel.CarparkListItem;
import ie.lorlevan.ronspot.model.loginmodel.LoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LogPasswordFragment extends Fragment {
    private TextInputEditText nPassEt;
    /**
     * This stays null if getActivity returned null in initView.
     */
    private ProgressLoader pl;
    /**
     * The host must be an AuthenticationActivity; otherwise the cast in initView throws
     * ClassCastException.
     */
    private AuthenticationActivity mActivity;
    private String emailAddress;
    /**
     * Starts false and is flipped by each tap on the eye icon; it decides which icon and
     * transformation the next tap applies.
     */
    private boolean isPasswordVisible;
    private final ServerCommunication nServerCommunication = new ServerCommunication();
    private final ConstantData nConstantData = new ConstantData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_n_log_password, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocaleManager.onAttach(requireActivity());
    }

    @Override
    public void onDestroy() {
        closeKeyboard();
        // The null check covers the case where initView ran without an activity.
        if(pl != null)
            pl.hideLoader();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView(View v) {
        mActivity = (AuthenticationActivity) getActivity();
        if(mActivity != null)
            pl = new ProgressLoader(mActivity);
        nPassEt = v.findViewById(R.id.n_password_et);
        MaterialButton nNextBtn = v.findViewById(R.id.pass_next_btn);
        MaterialButton nBackBtn = v.findViewById(R.id.login_back_btn);
        TextView forgetPassLabel = v.findViewById(R.id.forget_password_label);
        LocaleManager.onAttach(requireActivity());

        /**
         * This block is For Go to Next Screen [LogPasswordFragment To DashActivity]
         * */
        nNextBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // A password made only of spaces counts as empty. The same trimmed text is what
                // nLoginWorker sends.
                if (TextUtils.isEmpty(Objects.requireNonNull(nPassEt.getText()).toString().trim())) {
                    nPassEt.setError(getString(R.string.enter_pass));
                } else {
                    closeKeyboard();
                    // Clearing focus after hiding the keyboard stops the field from reopening it.
                    nPassEt.clearFocus();
                    /**
                     *  Call function to log in, then move to the dashboard on success
                     * */
                    nLoginWorker();
                }
            }
        });

        nBackBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                closeKeyboard();
                // Returns to LogEmailFragment, which added this fragment to the back stack.
                getParentFragmentManager().popBackStack();
            }
        });

        forgetPassLabel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("type", "reset");
                startActivity(intent);
            }
        });

        // Returning true, which happens only for a tap on the eye icon, consumes the touch; any
        // other touch falls through to normal text editing.
        nPassEt.setOnTouchListener((v1, event) -> fnPasswordToggle(nPassEt,event));
        // This runs after the listeners are set. Without an "emailID" argument, emailAddress stays
        // null.
        initDataDigger();
    }

    private void initDataDigger() {
        Bundle arguments = getArguments();
        if(arguments != null){
            emailAddress = arguments.getString("emailID");
        }
    }

    /**
     * Toggles password visibility when a finger lifts over the right-hand compound drawable, which
     * is index 2 in the left, top, right, bottom array.
     */
    private boolean fnPasswordToggle(TextInputEditText nPassEt, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cursor position is saved so it can be restored after the transformation method
            // is swapped.
            int selection = nPassEt.getSelectionEnd();
            // The hit zone is the rightmost strip as wide as the icon. For example, with a right
            // edge of 1000 and a 60-wide icon, a raw x of 940 or more counts.
            if (event.getRawX() >= (nPassEt.getRight() - nPassEt.getCompoundDrawables()[2].getBounds().width())) {
                if (isPasswordVisible) {
                    nPassEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.n_eye_solid_slash_toggle, 0);
                    nPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordVisible = false;
                } else {
                    nPassEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.n_eye_solid_toggle, 0);
                    nPassEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordVisible = true;
                }
                nPassEt.setSelection(selection);
                return true;
            }
        }
        return false;
    }

    private void nLoginWorker(){
        // The static network flag on AuthenticationActivity decides between sending the request
        // and showing the offline snackbar.
        if (AuthenticationActivity.isAuthNetworkOnline) {
            // A loader is shown only if none exists, so repeated taps do not stack loaders.
            if(pl.getLoader() == null)
                pl.showLoader();
            HashMap<String, String> nMap = new HashMap<>();
            nMap.put("PrimaryEmail", emailAddress);
            // The trimmed password is sent under the "EmployeeNumber" key alongside
            // "PrimaryEmail".
            nMap.put("EmployeeNumber",  Objects.requireNonNull(nPassEt.getText()).toString().trim());
            // The "no loader" variant is used because this fragment manages its own
            // ProgressLoader.
            nServerCommunication.NetworkRequestWithNoLoader(requireActivity(), nConstantData.LOGIN_URL(), nMap,
                    new ServerCommunication.VolleyResponseListener() {
                        @Override
                        public void requestSuccess(JSONObject resp) {
                            pl.hideLoader();
                            nLoginFetchSetData(resp);
                        }

                        @Override
                        public void requestFailure(VolleyError resp) {
                            // On failure the loader is closed and nothing else happens here.
                            pl.hideLoader();
                        }
                    });
        }
        else {
            // The snackbar is shown only if the activity has none open, so repeated taps do not
            // stack them.
            if(mActivity != null && mActivity.getSnackbar() == null) {
                mActivity.showSnackbar();
            }
        }
    }

    /**
     * This is for Response Data from API
     */
    private void nLoginFetchSetData(JSONObject response) {
        try {
            Activity activity = getActivity();
            // The response can arrive after the fragment has been detached, so parsing is skipped
            // unless it is still added.
            if( activity != null && this.isAdded()){
                Gson gson = new Gson();
                LoginResponse nLoginResponse = gson.fromJson(response.toString(), LoginResponse.class);
                /**
                 * All Response Data Extract Here and Assign Using POJO Class
                 * */
                int responseCode = nLoginResponse.getData().getResponseCode();
                String responseMessage = nLoginResponse.getData().getErrorMessage();

                /**
                 * Let ResponseCode handle the status code and error message
                 * */
                ResponseCode responseCodeClass = new ResponseCode(activity);
                // Every code, 200 included, is handed to ResponseCode with an empty callback. Only
                // 200 continues below.
                responseCodeClass.ResponseCode(activity, responseCode, responseMessage, () -> {
                });
                if (responseCode == 200) {
                    String nCount = String.valueOf(nLoginResponse.getData().getRecords().getUnreadNotification());
                    String nCredit = nLoginResponse.getData().getRecords().getCredit();
                    String nRedirectPage = nLoginResponse.getData().getRecords().getRedirect();
                    ArrayList<CarparkListItem> nCarparkList = nLoginResponse.getData().getRecords().getCarparkList();
                    // These static fields on AuthenticationActivity carry the credit and unread
                    // count alongside the saved preferences.
                    AuthenticationActivity.CREDIT_VALUE = nCredit;
                    AuthenticationActivity.NOTIFICATION_VALUE = nCount;
                    // Device registration is started here with the returned user id and runs
                    // asynchronously alongside the saves below.
                    nDeviceRegisterWorker(nLoginResponse.getData().getRecords().getId());
                    // A null credit balance is stored as "0", so "count" always has a value.
                    if (nLoginResponse.getData().getRecords().getCreditBalance() != null)
                        SharedPreference.getInstance().save(activity, "count", nLoginResponse.getData().getRecords().getCreditBalance());
                    else
                        SharedPreference.getInstance().save(activity, "count", "0");
                    SharedPreference.getInstance().saveArrayList(activity, "carParkList", nCarparkList);
                    SharedPreference.getInstance().save(activity, "notification", nCount);
                    SharedPreference.getInstance().save(activity, "isLogin", "1");
                    SharedPreference.getInstance().save(activity, "EmailID", nLoginResponse.getData().getRecords().getPrimaryEmail());
                    SharedPreference.getInstance().save(activity, "userID", nLoginResponse.getData().getRecords().getId());
                    SharedPreference.getInstance().save(activity, "userName", nLoginResponse.getData().getRecords().getFirstName());
                    SharedPreference.getInstance().save(activity, "lastName", nLoginResponse.getData().getRecords().getLastName());
                    SharedPreference.getInstance().save(activity, "guid", nLoginResponse.getData().getRecords().getGuiID());
                    // The saved tag filter list is reset on each login.
                    SharedPreference.getInstance().saveTagFilterArrayList(activity, "tagArrayList", null);
                    // Only "AddPrimaryVehicle" and "ParkingSchedule" are kept, compared without
                    // case; any other value is stored as an empty string.
                    if (nRedirectPage.equalsIgnoreCase("AddPrimaryVehicle") || nRedirectPage.equalsIgnoreCase("ParkingSchedule")) {
                        SharedPreference.getInstance().save(activity, "redirect", nRedirectPage);
                    } else {
                        SharedPreference.getInstance().save(activity, "redirect", "");
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // After one second on the main thread, the dashboard opens unless the fragment
                    // has been removed. finishAffinity closes the login activities in this task so
                    // Back cannot return to them.
                    handler.postDelayed(() -> {
                                if (!isAdded())
                                    return;
                                Intent intent = new Intent(activity, DashActivity.class);
                                startActivity(intent);
                                activity.finishAffinity();
                            }
                            , 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id, the push token stored under "TOKEN", a device id, the device model, the
     * OS release, and the app version to the device registration endpoint.
     */
    private void nDeviceRegisterWorker(String id){
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("UserID", id);
        requestParams.put("FcmDeviceID", SharedPreference.getInstance().getValue(requireActivity(), "TOKEN"));
        // A stored "DeviceToken" is reused. Otherwise a random UUID is created and saved, so later
        // logins send the same device id.
        if(!SharedPreference.getInstance().getValue(requireActivity(), "DeviceToken").equalsIgnoreCase("")){
            requestParams.put("DeviceID", SharedPreference.getInstance().getValue(requireActivity(), "DeviceToken"));
        }else{
            final String deviceId = UUID.randomUUID().toString();
            requestParams.put("DeviceID", deviceId);
            SharedPreference.getInstance().save(requireActivity(), "DeviceToken", deviceId);
        }

        String manufacturerModel = Build.MODEL;
        String szOS = Build.VERSION.RELEASE;
        requestParams.put("ManufactureModel", manufacturerModel);
        requestParams.put("OsVersion", szOS);
        try {
            // If the package lookup fails, "AppVersion" is left out of the request.
            requestParams.put("AppVersion", String.valueOf(requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Logger.i("loginFrag", " responseData" + requestParams);
        nServerCommunication.NetworkRequestWithNoLoader(requireActivity(),nConstantData.DEVICESREGISTERATIONAPI(),requestParams, new ServerCommunication.VolleyResponseListener() {
            @Override
            public void requestSuccess(JSONObject resp) {
                try {
                    Logger.i("loginFrag", " responseData" + resp.getJSONObject("Data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Registration failures are ignored and do not affect the move to the dashboard.
            @Override
            public void requestFailure(VolleyError resp) {
            }
        });
    }

    private void closeKeyboard() {
        // As in LogEmailFragment, nothing is hidden when no view has focus.
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
