/*
 * showShortToast makes a plain short toast. showRedBgToast builds its own rounded TextView and
 * installs it with setView on a long toast. Both take the context from the application instance,
 * so callers pass only the message.
 */
package ie.lorlevan.ronspot.utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;

/**
 * Shows toasts through the application context.
 */
public class ToastUtil {

    public static void showShortToast(String message) {
        Toast.makeText(RonspotApplication.getApplicationInstance(), message, Toast.LENGTH_SHORT).show();
    }

    // a toast with white text on the brand's negative (red) colour
    public static void showRedBgToast(String message) {
        Context context = RonspotApplication.getApplicationInstance();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels. At density 2.0 the padding is 32 by 20 px and the
        // corner radius 16 px; the int cast drops fractions, so 16 × 1.5 gives 24.
        int padH = (int) (16 * density), padV = (int) (10 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.brandNegativeColor));
        background.setCornerRadius(8 * density);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padH, padV, padH, padV);
        textView.setBackground(background);

        // makeText supplies the duration, while setView replaces its default layout with textView,
        // which carries the same message.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setView(textView);
        toast.show();
    }
}
