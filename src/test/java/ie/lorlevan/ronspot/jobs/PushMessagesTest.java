/*
 * Feeds RemoteMessages straight into a newly built FirebaseMessagingServices and checks what each
 * kind of message produces. An ordinary data message should post exactly one notification; its
 * intent should lead through SplashActivity to NotifyDetailsActivity with the message's ID, and
 * the badge count should start BadgeIntentService. A silent prompt should reach the open calendar
 * as an alert and post no notification. After each test, the shared prompt LiveData is cleared.
 */
package ie.lorlevan.ronspot.jobs;

import static ie.lorlevan.ronspot.jobs.HomeTest.alertMessage;
import static ie.lorlevan.ronspot.jobs.HomeTest.launchHome;
import static ie.lorlevan.ronspot.jobs.HomeTest.screen;
import static ie.lorlevan.ronspot.jobs.HomeTest.shownAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.NotifyDetailsActivity;
import ie.lorlevan.ronspot.activities.SplashActivity;
import ie.lorlevan.ronspot.firebasemessaging.BadgeIntentService;
import ie.lorlevan.ronspot.firebasemessaging.FirebaseMessagingServices;
import ie.lorlevan.ronspot.fragments.CalendarFragment;

import java.util.List;

/** Push messages: a notification that opens its details, the badge count, and a silent claim result for the calendar. */
public class PushMessagesTest extends AppTest {

    @After
    public void forgetThePrompt() {
        // SilentPrompt is a process-wide singleton whose LiveData keeps its last item, so without
        // this a later test's observer would receive this test's prompt.
        FirebaseMessagingServices.SilentPrompt.getInstance().setPromptItemMutableLiveData(null);
    }

    @Test
    public void dataMessageBecomesANotificationThatOpensItsDetailsAndSetsTheBadge() {
        signIn(BOB, "1002");
        // A data-only message, so title and body come from the data keys. NotificationID 7 and
        // badge 3 are checked further on.
        receive(new RemoteMessage.Builder("app@fcm").addData("title", "Space released").addData("body", "P3 is free tomorrow")
                .addData("NotificationID", "7").addData("badge", "3").build());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Space released", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Starts SplashActivity with the intent saved in the notification's PendingIntent, as
        // tapping it would. Splash forwards the ID as "notificationId" to NotifyDetailsActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(shown.get(0).contentIntent).getSavedIntent()).setup().get();
        waitUntil("the splash to move on", splash::isFinishing);
        Intent details = nextStarted(splash);
        assertEquals(NotifyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("notificationId"));

        // The service is only recorded as started, so the test takes its intent and runs it by
        // hand.
        Intent badge = shadowOf(app()).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(3, badge.getIntExtra("badgeCount", 0));
        Robolectric.buildService(BadgeIntentService.class, badge).create().startCommand(0, 1);
        waitUntil("the badge's notification", () -> shadowOf(manager).getNotification(1) != null);
        // The badge notification, with ID 1, must be posted on a channel that really exists.
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getNotification(1).getChannelId()));
    }

    @Test
    public void silentPromptReachesTheCalendarWithoutANotification() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        ((BottomNavigationView) dash.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.calendar_nav);
        waitUntil("the calendar", () -> screen(dash) instanceof CalendarFragment && session().getActiveZoneId().equals("1"));
        // A silent prompt carrying an error code and message for the active zone. The calendar is
        // expected to show the message as an alert.
        receive(new RemoteMessage.Builder("app@fcm").addData("SilentPrompt", "1").addData("ZoneID", "1")
                .addData("GuID", session().getGuID()).addData("ErrorCode", "474")
                .addData("ErrorMessage", "P1 was taken before your request.").build());
        assertEquals("P1 was taken before your request.", alertMessage(shownAlert()));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private static void receive(RemoteMessage message) {
        // Runs on the test thread, which Robolectric treats as the main looper, so SilentPrompt
        // uses setValue and the alert can be checked right away.
        Robolectric.buildService(FirebaseMessagingServices.class).create().get().onMessageReceived(message);
    }
}
