/*
 * Shows an app-icon badge count taken from each incoming intent by posting a blank notification
 * handed to ShortcutBadger. The notification manager is fetched in onStart, and each handled
 * intent replaces the previously posted notification with one under a new id.
 */
package ie.lorlevan.ronspot.firebasemessaging;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import ie.lorlevan.ronspot.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {
    private NotificationManager mNotificationManager;
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startID) {
        // Set before super.onStart queues the intent, so onHandleIntent never sees a null manager.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        super.onStart(intent, startID);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (null != intent) {
            // A missing extra yields a count of 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            // Removes the last posted notification before the id advances; the first call cancels
            // id 0, which was never posted, then posts id 1.
            mNotificationManager.cancel(notificationId);
            notificationId++;

            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentTitle("");
            builder.setContentText("");
            builder.setSmallIcon(R.drawable.icon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(FirebaseMessagingServices.CHANNEL_ID,
                        getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
                builder.setChannelId(FirebaseMessagingServices.CHANNEL_ID);
            }
            Notification notification = builder.build();

            // Runs before notify, so any badge data it attaches is posted with the notification.
            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            mNotificationManager.notify(notificationId, notification);
        }
    }
}
