package ie.lorlevan.ronspot.utilities;

import android.content.Context;

import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.constant.SharedPreference;

import java.util.Locale;

/**
 * The language the user chose in the app (saved under "applang", English when none).
 */
public class LanguageUtils {

    public static Locale getLocale(Context context) {
        return new Locale(getLanguage(context));
    }

    public static String getPreferredLanguage() {
        return getLanguage(RonspotApplication.getApplicationInstance());
    }

    private static String getLanguage(Context context) {
        String lang = SharedPreference.getInstance().getValue(context, "applang");
        return (lang == null || lang.isEmpty()) ? "en" : lang;
    }
}
