/*
 * Acts as the launch screen: it clears the app icon badge, then after 1000 ms on the main thread
 * routes the user. A logged-in user, meaning the "isLogin" preference equals "1" ignoring case,
 * goes to the notification detail or the dashboard; anyone else goes to the login screen. Each
 * route finishes this activity.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.SharedPreference;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SplashActivity extends BaseActivity {
    private static final int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //clear badge count
        ShortcutBadger.applyCount(this, 0);

        // Both branches post the same delayed check, so whether the intent carries data does not
        // change where the app goes.
        if (getIntent().getData() != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if ("1".equalsIgnoreCase(SharedPreference.getInstance().getValue(SplashActivity.this, "isLogin")))
                    handleNotification();
                else
                    navigateToLoginScreen();

            }, SPLASH_TIME_OUT);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if ("1".equalsIgnoreCase(SharedPreference.getInstance().getValue(SplashActivity.this, "isLogin")))
                    handleNotification();
                else
                    navigateToLoginScreen();

            }, SPLASH_TIME_OUT);
        }
    }

    private void handleNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String notificationId = extras.getString("NotificationID");
            // A missing NotificationID or the value "0" goes to the dashboard; any other value
            // opens that notification's details.
            if (notificationId != null && !notificationId.equalsIgnoreCase("0"))
                this.sendNotification(notificationId);
            else
                navigateToDashActivity();
        } else
            navigateToDashActivity();
    }

    private void sendNotification(String id) {
        Intent intent = new Intent(SplashActivity.this, NotifyDetailsActivity.class);
        intent.putExtra("notificationId", id);
        // This route string is the one PostBookingActivity tests to start DashActivity before it
        // closes.
        intent.putExtra("route", "fromPushNotificationToNotificationDetail");
        // Starts the detail screen with FLAG_ACTIVITY_NEW_TASK, and finish() then removes the
        // splash so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    private void navigateToLoginScreen() {
        Intent intent = new Intent(SplashActivity.this, LoginScreen.class);
        startActivity(intent);
        finish();
    }

    private void navigateToDashActivity() {
        Intent intent = new Intent(SplashActivity.this, DashActivity.class);
        startActivity(intent);
        finish();
    }


}
