/*
 * Both public formatters delegate to convert, which parses with an English yyyy-MM-dd pattern. It
 * then reformats in the Locale that LanguageUtils builds from the saved language. dateToCalendar
 * is separate: a null date leaves the calendar at the current moment.
 */
package ie.lorlevan.ronspot.utilities;

import android.content.Context;

import ie.lorlevan.ronspot.constant.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's yyyy-MM-dd dates into long dates in the app's language.
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd";

    // e.g. "Monday, 04 March 2024"
    public static String dateFormatConversionLongWithYear(Context context, String date, String tag) {
        return convert(context, date, "EEEE, dd MMMM yyyy", tag);
    }

    // e.g. "Monday, 04 March"
    public static String dateFormatConversionLong(Context context, String date, String tag) {
        return convert(context, date, "EEEE, dd MMMM", tag);
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    private static String convert(Context context, String date, String pattern, String tag) {
        // Null or empty input gives an empty string, not a parse error.
        if (date == null || date.isEmpty()) return "";
        try {
            // SimpleDateFormat parses leniently by default and reads only the leading date. So
            // 2024-02-30 becomes 1 March 2024, and 2024-03-04T10:00 still parses as 4 March.
            Date parsed = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(date);
            if (parsed == null) return date;
            return new SimpleDateFormat(pattern, LanguageUtils.getLocale(context)).format(parsed);
        } catch (ParseException e) {
            // On failure the message is logged under the caller's tag and the original text is
            // returned unchanged.
            Logger.e(tag, e.getMessage());
            return date;
        }
    }
}
