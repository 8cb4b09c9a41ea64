/*
 * Walks the format text from left to right and replaces each format specifier in place inside a
 * SpannableStringBuilder, so spans on the surrounding text survive. It returns an immutable
 * SpannedString copy. Arguments that are not Spanned, and specifiers with flags or a width, are
 * rendered one at a time through String.format with the given locale.
 */
package ie.lorlevan.ronspot.custom;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String.format for CharSequences: the spans of the format and of Spanned arguments given to a
 * plain %s are kept.
 */
public class SpanFormatter {

    /**
     * Group 1 is an explicit index such as "2$" or the relative "<", group 2 holds the flags,
     * width and precision, and group 3 is the conversion, where t/T needs a second letter. For
     * example, "%1$-5d" gives "1$", "-5" and "d".
     */
    private static final Pattern FORMAT_SEQUENCE =
            Pattern.compile("%([0-9]+\\$|<?)([^a-zA-Z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
    }

    public static SpannedString format(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(format == null ? "" : format);
        int i = 0;
        int nextArg = 0;
        int lastArg = -1;
        while (i < out.length()) {
            // The matcher is rebuilt on each pass because replace changes the text it scans.
            Matcher m = FORMAT_SEQUENCE.matcher(out);
            if (!m.find(i)) break;
            i = m.start();
            int end = m.end();
            String argTerm = m.group(1);
            String modTerm = m.group(2);
            String typeTerm = m.group(3);

            CharSequence cooked;
            if (typeTerm.equals("%")) {
                cooked = "%";
            } else if (typeTerm.equals("n")) {
                cooked = "\n";
            } else {
                int argIndex;
                if (argTerm.isEmpty()) {
                    argIndex = nextArg++;
                } else if (argTerm.equals("<")) {
                    argIndex = lastArg;
                } else {
                    // Explicit indexes are 1-based, so "2$" gives argIndex 1.
                    argIndex = Integer.parseInt(argTerm.substring(0, argTerm.length() - 1)) - 1;
                }
                lastArg = argIndex;
                // A missing or out-of-range argument, including "<" before any argument has been
                // used, is passed to String.format as null.
                Object arg = (args != null && argIndex >= 0 && argIndex < args.length) ? args[argIndex] : null;
                if (typeTerm.equals("s") && modTerm.isEmpty() && arg instanceof Spanned) {
                    cooked = (Spanned) arg;
                } else {
                    cooked = String.format(locale, "%" + modTerm + typeTerm, arg);
                }
            }
            out.replace(i, end, cooked);
            // Skipping past the inserted text keeps a "%" inside an argument, or the "%" produced
            // by "%%", from being parsed again.
            i += cooked.length();
        }
        return new SpannedString(out);
    }
}
