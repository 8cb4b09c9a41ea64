/*
 * deviceInformation collects five values into a new map on each call. These are a device id kept
 * in preferences, the model, the Android release, the app's version name and the language from
 * LanguageUtils. Every lookup uses the application instance rather than a caller's context.
 */
package ie.lorlevan.ronspot.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.constant.SharedPreference;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Facts about the device and the app, sent with every API call.
 */
public class DeviceUtils {

    // same key LogPasswordFragment keeps the device id under
    private static final String DEVICE_ID_KEY = "DeviceToken";

    /**
     * Keys are the exact field names of the map; getPhoneId may write to preferences during this
     * call.
     */
    public static Map<String, Object> deviceInformation() {
        Map<String, Object> map = new HashMap<>();
        map.put("DeviceID", getPhoneId());
        map.put("ManufactureModel", getPhoneModel());
        map.put("OsVersion", getAndroidOSVersion());
        map.put("AppVersion", getAppBuildVersion());
        map.put("DeviceLanguage", LanguageUtils.getPreferredLanguage());
        return map;
    }

    public static String getOverallPhoneInfo() {
        // Builds text shaped as "<maker> <model> (Android <release>, API <level>)".
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + getAndroidOSVersion()
                + ", API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getAppBuildVersion() {
        Context context = RonspotApplication.getApplicationInstance();
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName and an unknown package both give an empty string, so callers
            // never receive null here.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    // a random id made once and kept in the preferences
    public static String getPhoneId() {
        Context context = RonspotApplication.getApplicationInstance();
        // The first call finds no stored id and saves a random UUID, so later calls read back that
        // same value.
        String id = SharedPreference.getInstance().getValue(context, DEVICE_ID_KEY);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreference.getInstance().save(context, DEVICE_ID_KEY, id);
        }
        return id;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
