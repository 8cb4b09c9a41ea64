/*
 * Forwards tagged messages to the Android log at five levels, but only after setDebug(true) has
 * been called; until then every call does nothing.
 */
package ie.lorlevan.ronspot.constant;

import android.util.Log;

/**
 * This class logs messages (verbose,d,information,warning,error) while debug flag is true
 */
public class Logger {


    /**
     * Static and shared by every caller, so one setDebug call switches logging on or off for the
     * whole process.
     */
    private static boolean debug = false;

    public static void v(String TAG, String message) {
        if (debug) Log.v(TAG, message);
    }

    public static void d(String TAG, String message) {
        if (debug) Log.d(TAG, message);
    }

    public static void i(String TAG, String message) {
        if (debug) Log.i(TAG, message);
    }

    public static void w(String TAG, String message) {
        if (debug) Log.w(TAG, message);
    }

    public static void e(String TAG, String message) {
        if (debug) Log.e(TAG, message);
    }


    public static void setDebug(boolean sDebug) {
        debug = sDebug;
    }


}
