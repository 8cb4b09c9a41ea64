/*
 * Runs the email step of registration: the user types an email and taps send, which posts it to
 * the company-check API and swaps the send button for the next button when the server answers 200.
 * If several companies come back, a spinner with a disabled placeholder at position 0 is shown;
 * with one, the next button's click listener is fired straight away. Next checks the email, the
 * terms checkbox and the company choice, then replaces the registration container with
 * RegCreateAccFragment, passing the email and company id. Editing or clearing the email after a
 * lookup resets the company list, id and buttons, so each new email needs a new lookup.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.AuthenticationActivity;
import ie.lorlevan.ronspot.activities.WebViewActivity;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ServerCommunication;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.model.companymodel.CompanyListItem;
import ie.lorlevan.ronspot.model.companymodel.CompanyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class RegEmailFragment extends Fragment {

    /**
     * The remaining fields are bound in initView, which onViewCreated calls, so no listener or
     * worker may run before the view exists.
     */
    private TextInputEditText nEmailEt;
    private MaterialButton nNextButton,nSendButton;
    private ProgressLoader pl;
    private AuthenticationActivity mActivity;
    private final ServerCommunication nServerCommunication = new ServerCommunication();
    private final ConstantData nConstantData = new ConstantData();
    /**
     * Companies from the last successful lookup. When it holds more than one, index 0 is the
     * placeholder, so spinner positions equal list indexes.
     */
    private List<CompanyListItem> companyListItem = new ArrayList<>();
    private Spinner nSpinner;
    /**
     * Chosen company id. It is set by the spinner listener and set again from the selected
     * position when next is pressed.
     */
    private String companyId = "";
    private LinearLayout nSpinnerLayout;
    private CheckBox nCheckBox;
    private TextView nTermsConditions;
    /**
     * Trimmed email captured when send is tapped; stays empty until the first send and is compared
     * with the field's text to detect later edits.
     */
    private String emailId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_n_reg_email, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Locale is re-applied on every resume as well as once in initView.
        LocaleManager.onAttach(requireActivity());
    }

    @Override
    public void onDestroy() {

        // Hides the keyboard and any loader still showing so neither outlives the fragment.
        closeKeyboard();
        if(pl!=null)
            pl.hideLoader();

        super.onDestroy();

    }

    /**
     * Shows a one-button alert about the terms; it opens when next is pressed with the box
     * unchecked and whenever the box is unchecked.
     */
    private void nAcceptTermsDialog() {

            final CustomAlertDialog dialog = new CustomAlertDialog(requireActivity());
            dialog.setAlertTitle(getString(R.string.alertmessage));
            dialog.setAlertDesciption(getString(R.string.terms_cond));
            dialog.setRightButtonText(getString(R.string.ok_msg));

        dialog.setOnActionListener(view -> {
            // Only the yes button dismisses the dialog; other action ids are ignored.
            if (view.getId() == R.id.buttonYes) {
                dialog.dismiss();
            }
        });
            dialog.show();

    }

    private void initView(View view){

        // The cast requires the host to be AuthenticationActivity; any other host throws
        // ClassCastException. A null activity leaves pl null.
        mActivity = (AuthenticationActivity) getActivity();

        if (mActivity != null)
            pl = new ProgressLoader(mActivity);

        nNextButton = view.findViewById(R.id.reg_email_nxt_btn);
        nEmailEt = view.findViewById(R.id.reg_email_et);
        nCheckBox=view.findViewById(R.id.checkBox);
        nSpinnerLayout = view.findViewById(R.id.reg_linear_layout);
        nSpinner = view.findViewById(R.id.reg_company_spinner);
        nSendButton = view.findViewById(R.id.reg_send_img_btn);
        nTermsConditions = view.findViewById(R.id.termsandconditions);

        LocaleManager.onAttach(requireActivity());

        nEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!emailId.isEmpty()) {
                    if(!s.toString().equalsIgnoreCase(emailId)) {
                        companyId = "";
                        companyListItem.clear();
                        nSpinnerLayout.setVisibility(View.GONE);
                        nNextButton.setVisibility(View.GONE);
                        nSendButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also covers the case where no send has happened yet, since clearing the field
                // resets the state even while emailId is empty.
                if(s.length()==0) {
                    companyId = "";
                    companyListItem.clear();
                    nSpinnerLayout.setVisibility(View.GONE);
                    nNextButton.setVisibility(View.GONE);
                    nSendButton.setVisibility(View.VISIBLE);
                }
            }
        });

        nNextButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // requireNonNull throws if the field returns null text instead of letting a null
                // reach the checks.
                String emailText = Objects.requireNonNull(nEmailEt.getText()).toString().trim();
                if (TextUtils.isEmpty(emailText)) {
                    nEmailEt.setError(getString(R.string.enter_valid));
                }
                else if (!RonspotApplication.isValideEmail(emailText)) {
                    nEmailEt.setError(getString(R.string.enter_valid));
                }
                else if(!nCheckBox.isChecked()){

                    // With the box unchecked the dialog is shown and no navigation happens. An
                    // empty company list also falls through every branch and does nothing.
                    nAcceptTermsDialog();

                }
                else if(!companyListItem.isEmpty()){

                    // More than one entry means the placeholder is present, so position 0 means
                    // nothing chosen. For example, two companies from the server give three
                    // entries, and picking position 2 takes the second company.
                    if(companyListItem.size()>1){
                        if(nSpinner.getSelectedItemPosition()!=0){

                            companyId = companyListItem.get(nSpinner.getSelectedItemPosition()).getId();

                            Bundle bundle = new Bundle();
                            bundle.putString("emailID", emailText);
                            bundle.putString("companyID", companyId);

                            FragmentManager fragmentManager = getParentFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                             RegCreateAccFragment regNormalFragment = new RegCreateAccFragment();
                            regNormalFragment.setArguments(bundle);
                            // The new fragment is added to the back stack, so back returns to this
                            // email step with its state.
                            fragmentTransaction.replace(R.id.n_register_container, regNormalFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }else{

                            RonspotApplication.setSnackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.please_select_company_to_proceed), Snackbar.LENGTH_SHORT);

                        }
                    }else{

                        // A single entry has no placeholder, so index 0 is the only real company.
                        companyId = companyListItem.get(0).getId();

                        Bundle bundle = new Bundle();
                        bundle.putString("emailID", emailText);
                        bundle.putString("companyID", companyId);

                        FragmentManager fragmentManager = getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        RegCreateAccFragment regNormalFragment = new RegCreateAccFragment();
                        regNormalFragment.setArguments(bundle);
                        fragmentTransaction.replace(R.id.n_register_container, regNormalFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                    }
                }

            }
        });

        nSendButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The email is stored before the request so the text watcher can spot edits made
                // after the lookup. It is stored even when offline and no request is sent.
                emailId = Objects.requireNonNull(nEmailEt.getText()).toString().trim();
                closeKeyboard();
                nEmailEt.clearFocus();
                nCheckUserEmailWorker();
            }
        });

        nTermsConditions.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent=new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("type", "terms");
                startActivity(intent);
            }
        });

        nCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!b){
                nAcceptTermsDialog();
            }
        });

    }

    private void nCheckUserEmailWorker() {
        // When offline, only the activity's snackbar is shown, and only if one is not already
        // visible.
        if (AuthenticationActivity.isAuthNetworkOnline) {

            // The loader is shown only when none is present, so repeated sends do not stack
            // loaders.
            if (pl.getLoader() == null)
                pl.showLoader();

            HashMap<String, String> params = new HashMap<>();
            params.put("PrimaryEmail", Objects.requireNonNull(nEmailEt.getText()).toString().trim());

           // This request variant shows no loader of its own, which is why both callbacks hide pl
           // here.
           nServerCommunication.NetworkRequestWithNoLoader(requireActivity(), nConstantData.CheckCompanyApi(), params, new ServerCommunication.VolleyResponseListener() {
                @Override
                public void requestSuccess(JSONObject response) {
                    pl.hideLoader();
                    nCheckUserEmailFetchSetData(response);
                }

                @Override
                public void requestFailure(VolleyError error) {
                    // On a network failure only the loader is hidden; the send button stays
                    // visible, so the user can tap send again.
                    pl.hideLoader();
                }
            });

        } else {
            if (mActivity != null && mActivity.getSnackbar() == null)
                mActivity.showSnackbar();
        }
    }
    private void nCheckUserEmailFetchSetData(JSONObject response) {
        try {
            Activity mContext = getActivity();
            // The response can arrive after the fragment has been detached, so views are touched
            // only while it is still added.
            if (mContext != null && isAdded()) {
                CompanyResponse companyResponse = new Gson().fromJson(response.toString(), CompanyResponse.class);
                Logger.i("Company Response", "" + response);

                // The code and error message go to ResponseCode for every response, before the 200
                // check, with an empty callback.
                new ResponseCode(mContext).ResponseCode(mContext, companyResponse.getData().getResponseCode(), companyResponse.getData().getErrorMessage(), () -> {

                });

                if (companyResponse.getData().getResponseCode() == 200) {
                    nNextButton.setVisibility(View.VISIBLE);
                    nSendButton.setVisibility(View.GONE);
                    List<CompanyListItem> records = companyResponse.getData().getRecords().getCompanyList();
                    // A null company list becomes an empty one, so the next button's isEmpty check
                    // never meets null.
                    companyListItem = records != null ? records : new ArrayList<>();
                    if (records != null) {

                        if(companyListItem.size()>1){
                            nSpinnerLayout.setVisibility(View.VISIBLE);

                            // Placeholder entry at position 0, shown as a disabled hint
                            CompanyListItem companyListItem1 = new CompanyListItem(getString(R.string.select_company), "");
                            // Inserting at index 0 shifts the real companies up by one, which the
                            // next button's handling of position 0 depends on.
                            companyListItem.add(0, companyListItem1);

                            ArrayAdapter<CompanyListItem> adapter = new ArrayAdapter<CompanyListItem>(mContext, R.layout.profile_spinner_item, companyListItem) {
                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    TextView tv = (TextView) view;
                                    // Only the placeholder row is restyled, greyed, bold and 14sp,
                                    // to read as a hint rather than a choice.
                                    if (position == 0 && tv != null) {
                                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.n_dark_grey));
                                        tv.setTextSize(14);
                                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                    return view;
                                }

                                @Override
                                public boolean isEnabled(int position) {
                                    // Disabling position 0 keeps the placeholder from being picked
                                    // from the dropdown, though it remains the initial selection.
                                    if (position == 0) {

                                        return false;
                                    } else {
                                        return super.isEnabled(position);
                                    }
                                }
                            };
                            adapter.setDropDownViewResource(R.layout.profile_spinner_item);
                            nSpinner.setAdapter(adapter);

                            nSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    // Setting the adapter selects position 0 at once; skipping it
                                    // leaves companyId unchanged until a real company is picked.
                                    if (pos != 0) {
                                        CompanyListItem companyList = (CompanyListItem) parent.getItemAtPosition(pos);
                                        companyId = companyList.getId();
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }else{
                            nSpinnerLayout.setVisibility(View.GONE);
                            // performClick runs the next button's listener, so a single company
                            // goes through the same email, terms and list checks without a second
                            // tap. An empty list reaches this too, and then nothing happens.
                            nNextButton.performClick();
                        }
                    }

                }else{
                    // Any code other than 200 keeps the user on send so another email can be
                    // tried.
                    nSendButton.setVisibility(View.VISIBLE);
                    nNextButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any parsing or access failure brings back the send button so the lookup can be
            // retried.
            nSendButton.setVisibility(View.VISIBLE);
        }
    }

    private void closeKeyboard() {

        // Nothing is done when no view in the activity has focus, because the window token comes
        // from the focused view.
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


}
