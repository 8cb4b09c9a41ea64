/*
 * Builds the app's menu screen. It inflates the layout, shows or hides entries based on the shared
 * session, and wires each entry to open another activity, swap in a fragment or start logout.
 * Logout is a chain: a confirmation dialog, then nProfileLogoutWorker checks the network and
 * fetches a messaging token if none is stored, then nSendLogoutRequest sends that token to the
 * server, and its callback runs nProfileLogoutFetchSetData to clear local state. The session field
 * is assigned in onViewCreated and read by each logout step, so those steps rely on the view
 * having been created first.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.BoardingActivity;
import ie.lorlevan.ronspot.activities.ChangePassword;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.NotificationActivity;
import ie.lorlevan.ronspot.activities.ParkingInfoWebViewActivity;
import ie.lorlevan.ronspot.activities.ProfileActivity;
import ie.lorlevan.ronspot.activities.SupportEmailActivity;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.databinding.FragmentMenuBinding;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

public class MenuFragment extends Fragment {
    private FragmentMenuBinding binding;
    private Session session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = RonspotApplication.getApplicationInstance().getSession();

        DashActivity.nLoadCompanyLogo(requireActivity(), binding.companyLogoIv);
        // The zone information entry appears only when the session holds non-empty parking
        // information.
        if (!session.getParkingInformation().isEmpty())
            binding.zoneInformationCl.setVisibility(View.VISIBLE);
        else
            binding.zoneInformationCl.setVisibility(View.GONE);

        // With no else branch, any flag value other than 1 leaves the entry at the visibility set
        // by the layout.
        if (session.isManualLoginSet() == 1)
            binding.changePasswordCl.setVisibility(View.VISIBLE);

        binding.changePasswordCl.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), ChangePassword.class);
            startActivity(intent);
        });

        binding.infoBtn.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), BoardingActivity.class);
            startActivity(intent);
        });

        binding.profileCl.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), ProfileActivity.class);
            startActivity(intent);
        });

        binding.empRolesCl.setOnClickListener(view1 -> {
            // Employee roles open only for company type "1". Any other type gets a one-button
            // alert instead.
            if (!DashActivity.COMPANY_TYPE.equals("1")) {
                CustomAlertDialog custom = new CustomAlertDialog(requireActivity());
                custom.setAlertTitle(getString(R.string.alertmessage));
                custom.setAlertDesciption(getString(R.string.this_feature_is_not_available));
                custom.setRightButtonText(getString(R.string.OkAllCaps));
                custom.setOnActionListener(view2 -> {
                    // Only the right button is given text, so buttonYes is the only id this
                    // listener checks.
                    if (view2.getId() == R.id.buttonYes)
                        custom.dismiss();
                });
                custom.show();
            } else {
                Fragment fragment = new EmployeeRoleFragment();
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fl, fragment);
                // Adding to the back stack lets the back button return from the roles screen to
                // this menu.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        binding.zoneInformationCl.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), ParkingInfoWebViewActivity.class);
            startActivity(intent);
        });

        binding.notificationCl.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), NotificationActivity.class);
            startActivity(intent);
        });

        binding.supportCl.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), SupportEmailActivity.class);
            startActivity(intent);
        });

        binding.logoutCl.setOnClickListener(view1 -> {
            CustomAlertDialog custom = new CustomAlertDialog(requireActivity());
            custom.setAlertTitle(getString(R.string.alertmessage));
            custom.setAlertDesciption(getString(R.string.logout_msg));
            custom.setRightButtonText(getString(R.string.logout_allcaps));
            custom.setLeftButtonText(getString(R.string.cancel_button));

            custom.setOnActionListener(view2 -> {
                if (view2.getId() == R.id.buttonYes) {
                    custom.dismiss();
                    nProfileLogoutWorker();
                } else if (view2.getId() == R.id.buttonNo) {
                    custom.dismiss();
                }
            });
            custom.show();
        });
    }

    private void nProfileLogoutWorker() {
        if (NetworkUtil.isNetworkAvailable()) {
            // An empty stored token means none was saved yet, so one is requested from Firebase
            // Messaging before logging out.
            if (session.getFirebaseToken().equalsIgnoreCase("")) {
                FirebaseApp.initializeApp(requireActivity());
                Task<String> task = FirebaseMessaging.getInstance().getToken();
                task.addOnSuccessListener(newRegToken ->
                        session.saveFirebaseToken(newRegToken));
                // The complete listener runs whether or not the fetch succeeded, so logout still
                // goes ahead after a failed fetch, sending whatever token the session then holds.
                task.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        /* Task completed successfully */
                        String newRegToken = task1.getResult();
                        session.saveFirebaseToken(newRegToken);
                    }
                    nSendLogoutRequest();
                });
                // Returning here stops the request from being sent a second time below while the
                // token task is still pending.
                return;
            }
            nSendLogoutRequest();
        } else {
            // With no network, nothing is sent and the user stays logged in.
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void nSendLogoutRequest() {
        // This can run from the token task's callback after the fragment has been detached. The
        // check stops requireActivity from throwing in that case.
        if (!isAdded()) return;
        String fbToken = session.getFirebaseToken();
        NetworkRequest networkRequest = new NetworkRequest(requireActivity());
        // The response object is not inspected. The callback goes straight to local cleanup.
        networkRequest.doLogoutUser(fbToken, (logoutResponse) -> {
            nProfileLogoutFetchSetData();
        });
    }

    private void nProfileLogoutFetchSetData() {
        Activity activity = getActivity();
        // The server reply may arrive after the fragment has left its activity, so cleanup runs
        // only while it is still attached.
        if (activity != null && isAdded()) {
            cancelAllNotifications(activity);

            // Notifications are cancelled before the session is cleared. MainActivity is then
            // started and the host activity finished, which removes the logged-in screen from the
            // task.
            session.removeSession();
            Intent logoutAct = new Intent(activity, MainActivity.class);
            startActivity(logoutAct);
            activity.finish();
        }
    }

    private void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so cancelling is skipped rather than risking a
        // NullPointerException.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
