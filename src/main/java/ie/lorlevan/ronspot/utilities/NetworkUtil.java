/*
 * Asks the connectivity service, through the application context, for the active network. A
 * missing service or no active network gives false. Only connection state is checked; nothing
 * tests whether a server is reachable.
 */
package ie.lorlevan.ronspot.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ie.lorlevan.ronspot.RonspotApplication;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkUtil {

    /**
     * NetworkInfo and getActiveNetworkInfo are deprecated APIs; the annotation silences those
     * warnings.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) RonspotApplication.getApplicationInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
