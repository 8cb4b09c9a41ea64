/*
 * Hosts the login and registration screens as two tabs, each backed by its own fragment container,
 * and shows a persistent network warning that follows ConnectionBuddy connectivity events. On
 * creation it starts a Firebase Messaging token request, then opens the login tab. Switching tabs
 * clears the fragment back stack, hides the other container and puts a fresh fragment in the
 * visible one. Connectivity listening is registered in onStart and removed in onStop. The outcome
 * is kept in the static isAuthNetworkOnline flag. Pressing back at the root asks for confirmation
 * before leaving the app.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.SharedPreference;
import ie.lorlevan.ronspot.fragments.LogEmailFragment;
import ie.lorlevan.ronspot.fragments.RegEmailFragment;

public class AuthenticationActivity extends BaseActivity implements ConnectivityChangeListener {

    public static String CREDIT_VALUE = "";
    public static String NOTIFICATION_VALUE = "";
    /**
     * Starts false and changes only in onConnectionChange, so it reads offline until the first
     * connectivity event arrives.
     */
    public static boolean isAuthNetworkOnline = false;

    private TabLayout nTabLayout;
    private FragmentContainerView nLoginContainerView, nRegisterContainerView;
    private String token_firebase = "";

    private Snackbar mSnackbar;

    @Override
    protected void onStart() {
        try {
            // Registration happens before super.onStart and is undone in onStop, so events arrive
            // only while the activity is started. Any exception from the library is printed and
            // ignored.
            ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On a restored instance, clears ConnectionBuddy's cached last network state for this
            // activity.
            ConnectionBuddy.getInstance().getConfiguration().getNetworkEventsCache().clearLastNetworkState(this);
        }
        setContentView(R.layout.activity_nauthentication);
        init();
    }

    @Override
    protected void onStop() {
        try {
            ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes a still-visible warning so it does not outlive the activity.
        hideSnackbar();
        super.onDestroy();
    }

    private void init() {
        nTabLayout = findViewById(R.id.n_auth_tabLayout);
        nLoginContainerView = findViewById(R.id.n_login_container);
        nRegisterContainerView = findViewById(R.id.n_register_container);
        initWorker();
    }

    private void initWorker() {
        FirebaseApp.initializeApp(this);
        // The token arrives asynchronously, so token_firebase stays empty until the success
        // callback runs. No failure listener is attached, so a failed request leaves the stored
        // "TOKEN" value untouched.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                token_firebase = s;
                SharedPreference.getInstance().save(AuthenticationActivity.this, "TOKEN", token_firebase);
            }
        });

        // Shows the login tab first, matching tab position 0, before the listener is attached.
        loginTab(nLoginContainerView, nRegisterContainerView);
        nTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the selected position rather than the tab argument. Positions other than 0
                // and 1 change nothing.
                if (nTabLayout.getSelectedTabPosition() == 0) {
                    loginTab(nLoginContainerView, nRegisterContainerView);
                } else if (nTabLayout.getSelectedTabPosition() == 1) {
                    registerTab(nLoginContainerView, nRegisterContainerView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void registerTab(FragmentContainerView loginContainerView, FragmentContainerView registerContainerView) {
        removeStack();

        loginContainerView.setVisibility(View.GONE);
        registerContainerView.setVisibility(View.VISIBLE);

        RegEmailFragment regEmailFragment = new RegEmailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the register container held. The transaction is not
        // added to the back stack.
        transaction.replace(R.id.n_register_container, regEmailFragment);
        transaction.commit();
    }

    private void removeStack() {
        // The count is read once up front because popBackStack is asynchronous, so each loop pass
        // queues one pop. With 3 entries, three pops are queued. With 0 entries, nothing happens.
        int fragmentSize = getSupportFragmentManager().getBackStackEntryCount();
        if (fragmentSize > 0) {
            for (int i = 0; i < fragmentSize; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    private void loginTab(FragmentContainerView loginContainerView, FragmentContainerView registerContainerView) {
        removeStack();

        loginContainerView.setVisibility(View.VISIBLE);
        registerContainerView.setVisibility(View.GONE);

        LogEmailFragment logEmailFragment = new LogEmailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // As in registerTab, the new fragment replaces the old one without a back-stack entry.
        transaction.replace(R.id.n_login_container, logEmailFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Pops only while at least two entries remain. With one or zero entries, it shows the exit
        // dialog instead of leaving the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            View view = View.inflate(this, R.layout.n_custom_basic_dialog, null);
            bottomSheetDialog.setContentView(view);

            AppCompatTextView appCompatTextView = view.findViewById(R.id.dialog_message);
            MaterialButton confirmBtn = view.findViewById(R.id.dialog_confirm);
            MaterialButton cancelBtn = view.findViewById(R.id.dialog_cancel);
            AppCompatImageView closeBtn = view.findViewById(R.id.dialog_basic_close);
            appCompatTextView.setText(R.string.want_to_exit);

            closeBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            confirmBtn.setOnClickListener(v -> {
                // Finishes every activity in this task's affinity, then sends the user to the home
                // screen through quit.
                finishAffinity();
                quit();
            });
            cancelBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            bottomSheetDialog.show();
        }
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
        try {
            // The state and strength are compared as raw enum values. State 0 marks the app
            // offline. State 1 counts as online only when the strength value is neither 0 nor -1.
            // Other states leave the flag and warning unchanged.
            if (event.getState().getValue() == 0) {
                isAuthNetworkOnline = false;
                showSnackbar();
            } else if (event.getState().getValue() == 1) {
                if (event.getStrength().getValue() != 0 && event.getStrength().getValue() != -1) {
                    isAuthNetworkOnline = true;
                    hideSnackbar();
                } else {
                    // Connected but without usable signal strength
                    isAuthNetworkOnline = false;
                    // Dismisses the current warning first so the new one is not stacked on top of
                    // it.
                    if (mSnackbar != null) {
                        hideSnackbar();
                    }
                    showSnackbar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showSnackbar() {
        // Builds a new indefinite Snackbar on the content root each time and replaces the
        // reference held in mSnackbar. Its action calls hideSnackbar.
        mSnackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.check_network), Snackbar.LENGTH_INDEFINITE);
        mSnackbar.setAction(getString(R.string.dismiss), v -> hideSnackbar());
        mSnackbar.show();
    }

    public void hideSnackbar() {
        // The reference is cleared only after dismissing a snackbar that is currently shown.
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
    }

    public Snackbar getSnackbar() {
        return mSnackbar;
    }

    public void quit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed to start the launcher's home activity as a separate task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
