package ie.lorlevan.ronspot.utilities;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.custom.SpanFormatter;

/**
 * Builds messages whose placeholders are filled with coloured values.
 */
public class StringUtils {

    // fills the format's placeholder with the value in the brand's negative colour
    public static SpannedString getStringWithPlaceHolder(Context context, String format, String value) {
        return SpanFormatter.format(LanguageUtils.getLocale(context), format,
                getColoredString(value, ContextCompat.getColor(context, R.color.brandNegativeColor)));
    }

    public static Spanned getColoredString(String text, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // fills the format's two placeholders with the values in the given colour
    public static SpannedString getColoredStringWithPlaceHolder(Context context, String format, int color,
                                                                String first, String second) {
        return SpanFormatter.format(LanguageUtils.getLocale(context), format,
                getColoredString(first, color), getColoredString(second, color));
    }
}
