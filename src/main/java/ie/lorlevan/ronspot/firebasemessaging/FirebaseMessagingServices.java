/*
 * Stores each new Firebase token in the session and routes every incoming message one of two ways.
 * A data message whose SilentPrompt is "1" becomes a SilentPromptItem and is published through the
 * process-wide SilentPrompt LiveData, and nothing else happens for it. Any other message can show
 * a notification that opens SplashActivity, and can then pass its badge count to
 * BadgeIntentService. Title and body come from the data keys first and fall back to the
 * notification payload.
 */
package ie.lorlevan.ronspot.firebasemessaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.SplashActivity;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SessionManager;
import ie.lorlevan.ronspot.model.SilentPromptItem;

import java.util.Map;

/**
 * Receives the Firebase messages. A data message with SilentPrompt "1" is the result of a claim or
 * release request and goes to {@link SilentPrompt}, observed by the map and calendar screens;
 * any other message becomes a notification that opens SplashActivity with its "NotificationID".
 * A "badge" value updates the launcher badge through BadgeIntentService.
 * Data keys: SilentPrompt, NotificationID, BookingDate, ZoneID, ScreenType, SpotID, StartTime, EndTime,
 * ClaimID, ReminderUniqueID, isGuest, GuID, ErrorCode, ErrorMessage, title, body, badge.
 */
public class FirebaseMessagingServices extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingServices";
    /**
     * Package-visible and used both to create the channel and to build each notification, so the
     * two always agree.
     */
    static final String CHANNEL_ID = "ronspot_notifications";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        SessionManager.getInstance(getApplicationContext()).getSession().saveFirebaseToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();

        // Constant-first equals also covers a missing key. The early return means a silent prompt
        // never shows a notification and never updates the badge.
        if ("1".equals(data.get("SilentPrompt"))) {
            SilentPrompt.getInstance().setPromptItemMutableLiveData(toSilentPromptItem(data));
            return;
        }

        String title = data.get("title");
        String body = data.get("body");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // The notification payload only fills in a title or body the data map left empty.
            if (TextUtils.isEmpty(title)) title = notification.getTitle();
            if (TextUtils.isEmpty(body)) body = notification.getBody();
        }
        // A message with neither text shows nothing, but its badge value is still handled below.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
            showNotification(title, body, valueOf(data.get("NotificationID")));
        }

        String badge = data.get("badge");
        if (!TextUtils.isEmpty(badge)) {
            updateBadge(badge);
        }
    }

    /**
     * Absent keys go through valueOf, so every field of the built item is "" rather than null.
     */
    private static SilentPromptItem toSilentPromptItem(Map<String, String> data) {
        return new SilentPromptItem.Builder()
                .setNotificationId(valueOf(data.get("NotificationID")))
                .setBookingDate(valueOf(data.get("BookingDate")))
                .setZoneID(valueOf(data.get("ZoneID")))
                .setScreenType(valueOf(data.get("ScreenType")))
                .setSpotID(valueOf(data.get("SpotID")))
                .setStartTime(valueOf(data.get("StartTime")))
                .setEndTime(valueOf(data.get("EndTime")))
                .setClaimID(valueOf(data.get("ClaimID")))
                .setReminderUniqueID(valueOf(data.get("ReminderUniqueID")))
                .setIsGuest(valueOf(data.get("isGuest")))
                .setGuID(valueOf(data.get("GuID")))
                .setErrorCode(valueOf(data.get("ErrorCode")))
                .setErrorMessage(valueOf(data.get("ErrorMessage")))
                .build();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private void showNotification(String title, String body, String notificationId) {
        // If no manager is available, the message is dropped without a notification.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist from Android O on. Creating a channel again with an existing ID keeps the
        // existing one, so repeating this for each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, SplashActivity.class);
        // A message without NotificationID still carries "0" to SplashActivity.
        intent.putExtra("NotificationID", TextUtils.isEmpty(notificationId) ? "0" : notificationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, and Android 12 requires a mutability flag on every
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Masks to the low 28 bits, so the value is never negative: 0xfffffff is 268435455. The
        // masked value wraps roughly every 74.6 hours. It serves as both the request code and the
        // notification ID, so each notification gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }

    private void updateBadge(String badge) {
        try {
            Intent intent = new Intent(this, BadgeIntentService.class);
            // Surrounding spaces are trimmed, so " 3 " gives 3. A non-number such as "abc" throws
            // NumberFormatException, which is logged, and no service starts.
            intent.putExtra("badgeCount", Integer.parseInt(badge.trim()));
            startService(intent);
        } catch (NumberFormatException | IllegalStateException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /** Hands the silent claim / release results to the screen that is watching. */
    public static class SilentPrompt {
        private static SilentPrompt instance;
        /**
         * A single LiveData shared across the process: it keeps the latest item, and LiveData
         * replays that item to any observer that subscribes later.
         */
        private final MutableLiveData<SilentPromptItem> promptItemMutableLiveData = new MutableLiveData<>();

        private SilentPrompt() {
        }

        /**
         * Lazy creation is synchronized, so concurrent callers get the same instance.
         */
        public static synchronized SilentPrompt getInstance() {
            if (instance == null) {
                instance = new SilentPrompt();
            }
            return instance;
        }

        public LiveData<SilentPromptItem> getPromptItemLiveData() {
            return promptItemMutableLiveData;
        }

        public void setPromptItemMutableLiveData(@Nullable SilentPromptItem promptItem) {
            // On the main thread, setValue delivers at once. From any other thread, postValue
            // hands off to the main thread, and several posts made before delivery keep only the
            // last one.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                promptItemMutableLiveData.setValue(promptItem);
            } else {
                promptItemMutableLiveData.postValue(promptItem);
            }
        }
    }
}
