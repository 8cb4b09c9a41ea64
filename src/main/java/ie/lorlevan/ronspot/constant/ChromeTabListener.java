/*
 * ActionBroadcastReceiver calls this callback when it receives an action-button broadcast.
 */
package ie.lorlevan.ronspot.constant;

public interface ChromeTabListener {
    void onChromeTabClosed();
}
