/*
 * Lists the user's notifications and mirrors the server's on/off setting in a switch. The list
 * reloads on every resume. Both the load and the clear-all call deliver their response to
 * showNotifications, which replaces the list and syncs the switch. Switch changes go to the server
 * right away and are rolled back when offline or when the server answers anything but 200. The
 * rollback uses setSwitchSilently so it does not send another request. Tapping an item opens
 * NotifyDetailsActivity with its id.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.NotificationAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ActivityNotificationBinding;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.notificationmodel.NotificationListItem;
import ie.lorlevan.ronspot.model.notificationmodel.NotificationListResponse;
import ie.lorlevan.ronspot.model.notificationmodel.Records;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** The notification list: on/off switch, clear all, and a tap opens the notification in detail. */
public class NotificationActivity extends BaseActivity {

    /** NotificationID sent with doClearNotifications to clear every notification. */
    static final String CLEAR_ALL_ID = "0";

    private ActivityNotificationBinding binding;
    /**
     * Handed to the adapter and refilled in place rather than replaced.
     */
    private final List<NotificationListItem> notificationItems = new ArrayList<>();
    private NotificationAdapter notificationAdapter;

    /**
     * Kept in a field so setSwitchSilently can detach it and attach the same listener again.
     */
    private final CompoundButton.OnCheckedChangeListener switchListener =
            (buttonView, isChecked) -> toggleNotifications(isChecked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);

        DashActivity.nLoadCompanyLogo(this, binding.logoIv);

        notificationAdapter = new NotificationAdapter(this, notificationItems, this::openNotificationDetail);
        binding.notificationRv.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationRv.setAdapter(notificationAdapter);

        binding.backBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        binding.infoBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(NotificationActivity.this, BoardingActivity.class));
            }
        });

        binding.clearAllTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (!notificationItems.isEmpty()) {
                    confirmClearAll();
                }
            }
        });

        binding.notificationSc.setOnCheckedChangeListener(switchListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while another screen was in front.
        loadNotifications();
    }

    private void loadNotifications() {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).getNotifications(this::showNotifications);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void showNotifications(NotificationListResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode != 200) {
            return;
        }
        Records records = response.getData().getRecords();
        // A 200 response with no records empties the list and leaves the switch as it is.
        notificationItems.clear();
        if (records != null) {
            if (records.getNotificationList() != null) {
                notificationItems.addAll(records.getNotificationList());
            }
            // Only "1" counts as on. Any other value, including null, sets the switch off without
            // triggering a request.
            setSwitchSilently("1".equals(records.getNotifications()));
        }
        notificationAdapter.notifyDataSetChanged();
        // The empty text and the list are shown in turn, never both.
        binding.noRecordsTv.setVisibility(notificationItems.isEmpty() ? View.VISIBLE : View.GONE);
        binding.notificationRv.setVisibility(notificationItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void toggleNotifications(boolean isOn) {
        if (NetworkUtil.isNetworkAvailable()) {
            // isOn is captured so the response handler knows which state to roll back from.
            new NetworkRequest(this).doNotificationToggle(isOn ? "1" : "0", response -> onToggleResponse(response, isOn));
        } else {
            // Offline, the switch is put back to its previous state at once.
            setSwitchSilently(!isOn);
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onToggleResponse(BaseResponse response, boolean isOn) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode != 200) {
            setSwitchSilently(!isOn);
        }
    }

    private void confirmClearAll() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.alertmessage));
        dialog.setAlertDesciption(getString(R.string.notifyscreen_clear_all_confirm));
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setLeftButtonText(getString(R.string.cancel_button));
        dialog.setOnActionListener(v -> {
            dialog.dismiss();
            // Only the confirm button clears, while the cancel button just closes the dialog.
            if (v.getId() == R.id.buttonYes) {
                clearAll();
            }
        });
        dialog.show();
    }

    private void clearAll() {
        if (NetworkUtil.isNetworkAvailable()) {
            // The clear response goes to showNotifications, refreshing the list without a separate
            // load.
            new NetworkRequest(this).doClearNotifications(CLEAR_ALL_ID, this::showNotifications);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void openNotificationDetail(String notificationId) {
        Intent intent = new Intent(this, NotifyDetailsActivity.class);
        intent.putExtra("notificationId", notificationId);
        startActivity(intent);
    }

    private void setSwitchSilently(boolean isOn) {
        // Detaching the listener while the state is set keeps programmatic changes from calling
        // toggleNotifications.
        binding.notificationSc.setOnCheckedChangeListener(null);
        binding.notificationSc.setChecked(isOn);
        binding.notificationSc.setOnCheckedChangeListener(switchListener);
    }

}
