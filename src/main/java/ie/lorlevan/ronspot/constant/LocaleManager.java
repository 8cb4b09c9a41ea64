package ie.lorlevan.ronspot.constant;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * This class applies the language selected by the user as the localization configuration
 * of a context, falling back to English when no language is set.
 */

public class LocaleManager {

    public static ContextWrapper wrap(Context context, String lang){

        if (lang.isEmpty()) lang = "en";
        Locale newlang = new Locale(lang);
        Locale.setDefault(newlang);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(newlang);
        config.setLayoutDirection(newlang);
        LocaleList localeList = new LocaleList(newlang);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }


    public static ContextWrapper onAttach(Context context){

        String lang = SharedPreference.getInstance().getValue(context, "applang");

        return wrap(context, lang);

    }

}
