/*
 * Passes a broadcast on to one listener held in a static field. When the intent's ACTION_SOURCE
 * extra equals ACTION_ACTION_BUTTON, the listener is told the Chrome tab closed. Other broadcasts
 * are ignored.
 */
package ie.lorlevan.ronspot.constant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionBroadcastReceiver extends BroadcastReceiver {
    public static final String KEY_ACTION_SOURCE = "ACTION_SOURCE";
    public static final int ACTION_ACTION_BUTTON = 1;
    private static ChromeTabListener chromeTabListener;


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, which matches no action, so the intent is dropped.
        int source = intent.getIntExtra
                (KEY_ACTION_SOURCE, -1);
        if (source == ACTION_ACTION_BUTTON) {
            if (chromeTabListener != null)
                chromeTabListener.onChromeTabClosed();
        }
    }

    /**
     * Only one listener is held at a time, so this replaces any earlier one, and passing null
     * stops the callbacks.
     */
    public static void setChromeTabListener(ChromeTabListener listener) {
        chromeTabListener = listener;
    }
}
