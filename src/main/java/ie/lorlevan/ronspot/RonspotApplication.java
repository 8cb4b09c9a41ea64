/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context can
 * reach it and, through SessionManager, the current session; it also offers a static email check
 * and a one-call snackbar helper.
 */
package ie.lorlevan.ronspot;

import android.app.Application;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.SessionManager;

/**
 * The application: gives the app-wide context and the user's session to classes that have no Context of their own.
 */
public class RonspotApplication extends Application {

    private static RonspotApplication applicationInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run this field is still null, so getApplicationInstance must not be
        // used before the application is created.
        applicationInstance = this;
    }

    public static RonspotApplication getApplicationInstance() {
        return applicationInstance;
    }

    public Session getSession() {
        return SessionManager.getInstance(this).getSession();
    }

    public static boolean isValideEmail(String email) {
        // Null or empty text is rejected first; otherwise the whole string must match the platform
        // email pattern, not just a part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void setSnackBar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
