package ie.lorlevan.ronspot.constant;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a tap coming less than a second after the last one it let through.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = -1;

    public abstract void performClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        performClick(v);
    }
}
