/*
 * Loads one notification by the id passed in the intent and shows its title, HTML content, date
 * and zone. It then picks which actions to offer from the returned flags. More than one booking
 * shows a switch list with a submit button, while a single booking shows yes and no buttons. Both
 * send the answers to the server and refresh the view from the result. A post-booking notification
 * with a claim id also offers the follow-up questions, which open PostBookingActivity and close
 * this screen. Closing after arrival from a push notification restarts the dashboard in a fresh
 * task.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.NotificationMultipleBookingAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.AppBarNotifyBinding;
import ie.lorlevan.ronspot.databinding.NotifyDetailActivityBinding;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.marknotificationmodel.NotificationBookingListItem;
import ie.lorlevan.ronspot.model.marknotificationmodel.NotificationDetailResponse;
import ie.lorlevan.ronspot.model.marknotificationmodel.Records;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One notification in detail. Depending on the notification it offers a yes/no confirmation of a
 * booking, a list of bookings to confirm with switches, or the follow-up (post booking) questions.
 */
public class NotifyDetailsActivity extends BaseActivity {

    /**
     * Route value that makes close start DashActivity in a cleared task instead of only finishing.
     */
    static final String ROUTE_FROM_PUSH = "fromPushNotificationToNotificationDetail";
    /** ResponseFlag values of doSingleSpotConfirmationFromNotification. */
    static final String RESPONSE_YES = "1";
    static final String RESPONSE_NO = "0";
    /** ActionType of a notification that asks the follow-up questions of a booking. */
    static final String ACTION_POST_BOOKING = "PostBooking";

    private AppBarNotifyBinding binding;
    /**
     * The included detail layout inside the app-bar binding, which holds all the content and
     * action views.
     */
    private NotifyDetailActivityBinding detail;
    private String notificationId = "";
    private String route = "";
    /**
     * The last shown records. It stays null until the first load succeeds, and each action method
     * returns early while it is null.
     */
    private Records records;
    /**
     * Handed to bookingAdapter and refilled in place on every showNotification.
     */
    private final ArrayList<NotificationBookingListItem> bookingItems = new ArrayList<>();
    private NotificationMultipleBookingAdapter bookingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarNotifyBinding.inflate(getLayoutInflater());
        detail = binding.notifyDetail;
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);

        DashActivity.nLoadCompanyLogo(this, binding.detailsCompanyLogo);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys default to empty strings.
            notificationId = extras.getString("notificationId", "");
            route = extras.getString("route", "");
        }

        bookingAdapter = new NotificationMultipleBookingAdapter(this, bookingItems);
        detail.multipleBookingsRv.setLayoutManager(new LinearLayoutManager(this));
        detail.multipleBookingsRv.setAdapter(bookingAdapter);

        // All action areas start hidden and are revealed only by showNotification once the detail
        // has loaded.
        showConfirmationButtons(false);
        detail.btnFollowUpQuestions.setVisibility(View.GONE);
        showMultipleBookings(false, false);

        binding.notiCloseBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                close();
            }
        });

        detail.btnYesResponse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                confirmSingleSpot(RESPONSE_YES);
            }
        });

        detail.btnNoResponse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                confirmSingleSpot(RESPONSE_NO);
            }
        });

        detail.multipleBookingsSubmitBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                confirmMultipleSpots();
            }
        });

        detail.btnFollowUpQuestions.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                openFollowUpQuestions();
            }
        });

        loadNotification();
    }

    private void loadNotification() {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doReadNotificationInDetail(notificationId, this::onDetailResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onDetailResponse(NotificationDetailResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200 && response.getData().getRecords() != null) {
            showNotification(response.getData().getRecords());
        }
    }

    private void showNotification(Records records) {
        // Stored so the action handlers can later read the unique code, zone, claim and booking
        // fields.
        this.records = records;
        setTextOrHide(detail.txtinform, records.getTitle());
        if (!TextUtils.isEmpty(records.getContent())) {
            // Content is rendered as HTML with clickable links in the link colour. Empty content
            // clears the text but keeps the view visible.
            detail.txtFullDetails.setText(HtmlCompat.fromHtml(records.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            detail.txtFullDetails.setMovementMethod(LinkMovementMethod.getInstance());
            detail.txtFullDetails.setLinkTextColor(ContextCompat.getColor(this, R.color.linkColor));
        } else {
            detail.txtFullDetails.setText("");
        }
        setTextOrHide(detail.txtDateTime, records.getDateTime());
        setTextOrHide(detail.zoneNameTv, records.getZoneName());

        List<NotificationBookingListItem> bookings = records.getNotificationBookingList();
        bookingItems.clear();
        if (bookings != null) {
            bookingItems.addAll(bookings);
        }
        bookingAdapter.notifyDataSetChanged();

        // several bookings are confirmed one by one with switches; a single one with yes/no
        if (bookingItems.size() > 1) {
            // The submit button is offered only while at least one booking still has
            // ConfirmationFlag "0". With no open booking, the list shows without it.
            boolean anyOpen = false;
            for (NotificationBookingListItem item : bookingItems) {
                if ("0".equals(item.getConfirmationFlag())) {
                    anyOpen = true;
                    break;
                }
            }
            showMultipleBookings(true, anyOpen);
            showConfirmationButtons(false);
        } else {
            showMultipleBookings(false, false);
            // For example, ButtonDisplayFlag "1" with ConfirmationFlag "0" shows yes and no, while
            // ConfirmationFlag "1" or any other ButtonDisplayFlag hides them.
            showConfirmationButtons("1".equals(records.getButtonDisplayFlag())
                    && !"1".equals(records.getConfirmationFlag()));
        }

        // Evaluated after records is stored, since hasFollowUpQuestions reads the field.
        detail.btnFollowUpQuestions.setVisibility(hasFollowUpQuestions() ? View.VISIBLE : View.GONE);
    }

    private boolean hasFollowUpQuestions() {
        // ActionType is matched ignoring case. A missing or non-numeric ClaimID parses to 0 and
        // hides the button.
        return records != null && ACTION_POST_BOOKING.equalsIgnoreCase(records.getActionType())
                && parseInt(records.getClaimID()) > 0;
    }

    private void confirmSingleSpot(String responseFlag) {
        // Nothing is sent before the detail has loaded.
        if (records == null) return;
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doSingleSpotConfirmationFromNotification(notificationId,
                    records.getUniqueCode(), responseFlag, response -> {
                        int responseCode = response.getData().getResponseCode();
                        handleResponseCode(responseCode, response.getData().getErrorMessage());
                        if (responseCode == 200) {
                            // A 200 answer refreshes the whole view from the returned records when
                            // present. Otherwise only the yes/no buttons are hidden, so they
                            // cannot be pressed again.
                            if (response.getData().getRecords() != null) {
                                showNotification(response.getData().getRecords());
                            } else {
                                showConfirmationButtons(false);
                            }
                            // showSuccess skips an empty message.
                            showSuccess(response.getData().getMessage());
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void confirmMultipleSpots() {
        if (records == null) return;
        List<String> confirmYes = new ArrayList<>();
        List<String> confirmNo = new ArrayList<>();
        for (NotificationBookingListItem item : bookingAdapter.getNotificationBookingListItems()) {
            // Bookings already answered are skipped. Each open one goes to the yes list when its
            // switch is on and to the no list otherwise.
            if (!"0".equals(item.getConfirmationFlag())) continue;
            if (item.isLabelSwitchConfirmation()) {
                confirmYes.add(item.getConfirmationID());
            } else {
                confirmNo.add(item.getConfirmationID());
            }
        }
        if (NetworkUtil.isNetworkAvailable()) {
            // For example, open bookings a, b and c with switches on, off, on send "a,c" as yes
            // and "b" as no. An empty list is sent as an empty string.
            new NetworkRequest(this).doMultipleSpotConfirmationFromNotification(records.getUniqueCode(),
                    records.getZoneID(), TextUtils.join(",", confirmYes), TextUtils.join(",", confirmNo),
                    notificationId, this::onMultipleConfirmationResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onMultipleConfirmationResponse(BaseResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200) {
            showSuccess(response.getData().getMessage());
            // Reloading fetches the updated flags, which hides the submit button once no booking
            // is open.
            loadNotification();
        }
    }

    private void openFollowUpQuestions() {
        if (records == null) return;
        // ClaimID and SpotID go through parseInt, so missing values become 0, and null times and
        // date become empty strings.
        PostBookingConfig config = new PostBookingConfig("", 0, 0, parseInt(records.getClaimID()),
                parseInt(records.getSpotID()), 0, "", nonNull(records.getStartTime()),
                nonNull(records.getEndTime()), nonNull(records.getBookingDate()), "1", records.getIsGuest());
        Intent intent = new Intent(this, PostBookingActivity.class);
        intent.putExtra("postBookingData", config);
        intent.putExtra("carParkId", nonNull(records.getZoneID()));
        intent.putExtra("uniqueCode", nonNull(records.getUniqueCode()));
        // The incoming route is passed on. This screen finishes, so back from the questions does
        // not return here.
        intent.putExtra("route", route);
        startActivity(intent);
        finish();
    }

    private void showSuccess(String message) {
        if (TextUtils.isEmpty(message)) return;
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.successmsg));
        dialog.setAlertIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_solid));
        dialog.setAlertDesciption(message);
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setOnActionListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showConfirmationButtons(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        detail.buttonLayout.setVisibility(visibility);
        detail.btnYesResponse.setVisibility(visibility);
        detail.btnNoResponse.setVisibility(visibility);
    }

    private void showMultipleBookings(boolean visible, boolean canSubmit) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        detail.multipleBookingsLl.setVisibility(visibility);
        detail.multipleBookingsRv.setVisibility(visibility);
        // The submit button needs both the list shown and an open booking.
        detail.multipleBookingsSubmitBtn.setVisibility(visible && canSubmit ? View.VISIBLE : View.GONE);
    }

    private void close() {
        if (ROUTE_FROM_PUSH.equals(route)) {
            Intent intent = new Intent(this, DashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the close button, including the push route.
        close();
    }


    private static void setTextOrHide(TextView textView, String text) {
        // Empty or null text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static int parseInt(String value) {
        try {
            // Null, blank or non-numeric text gives 0, as for a missing claim or spot id.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
