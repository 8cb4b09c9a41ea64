// Stands in for com.zplesac.connectionbuddy (not served here): connectivity events from the device's ConnectivityManager.
package com.zplesac.connectionbuddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;
import com.zplesac.connectionbuddy.models.ConnectivityStrength;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells registered listeners whether the device is connected. Registering reports the current state at
 * once; afterwards a listener hears of each change of state (from the default network callback and the
 * CONNECTIVITY_ACTION broadcast), on the main thread. The registering object (or its listener) should be a
 * Context: its application is the one watched.
 */
public class ConnectionBuddy {

    private static ConnectionBuddy instance;

    private final ConnectionBuddyConfiguration configuration = new ConnectionBuddyConfiguration();
    private final Map<Object, ConnectivityChangeListener> listeners = new IdentityHashMap<>();

    private Context appContext;
    private BroadcastReceiver receiver;
    private ConnectivityManager.NetworkCallback networkCallback;

    private ConnectionBuddy() {
    }

    public static synchronized ConnectionBuddy getInstance() {
        if (instance == null) instance = new ConnectionBuddy();
        return instance;
    }

    public ConnectionBuddyConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Here the Context is taken from the object or the listener; the library instead takes it from
     * the configuration passed to init, which this stub does without.
     */
    public void registerForConnectivityEvents(Object object, ConnectivityChangeListener listener) {
        Context context = object instanceof Context ? (Context) object
                : listener instanceof Context ? (Context) listener : null;
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != appContext) {
                // a new application (a fresh process, or a new test): start over with it
                stopWatching();
                listeners.clear();
                appContext = app;
            }
        } else if (appContext == null) {
            throw new IllegalStateException("ConnectionBuddy needs a Context to register");
        }
        listeners.put(object, listener);
        startWatching();

        ConnectivityEvent event = currentEvent();
        configuration.getNetworkEventsCache().setLastNetworkState(object, event.getState());
        listener.onConnectionChange(event);
    }

    public void unregisterFromConnectivityEvents(Object object) {
        listeners.remove(object);
        if (listeners.isEmpty()) stopWatching();
    }

    private void startWatching() {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNetworkChanged();
            }
        };
        @SuppressWarnings("deprecation")
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }

        ConnectivityManager cm = connectivityManager();
        if (cm != null && Build.VERSION.SDK_INT >= 24) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    onNetworkChanged();
                }

                @Override
                public void onLost(Network network) {
                    onNetworkChanged();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    onNetworkChanged();
                }
            };
            try {
                cm.registerDefaultNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                networkCallback = null;
            }
        }
    }

    private void stopWatching() {
        if (receiver != null) {
            try {
                appContext.unregisterReceiver(receiver);
            } catch (RuntimeException ignored) {
                // already unregistered
            }
            receiver = null;
        }
        ConnectivityManager cm = connectivityManager();
        if (networkCallback != null && cm != null) {
            try {
                cm.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException ignored) {
                // already unregistered
            }
        }
        networkCallback = null;
    }

    // callbacks come on a system thread: look at the state on the main thread and report changes there
    private void onNetworkChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.isEmpty()) return;
            ConnectivityEvent event = currentEvent();
            List<Map.Entry<Object, ConnectivityChangeListener>> entries = new ArrayList<>(listeners.entrySet());
            for (Map.Entry<Object, ConnectivityChangeListener> entry : entries) {
                Object object = entry.getKey();
                if (configuration.getNetworkEventsCache().getLastNetworkState(object) != event.getState()) {
                    configuration.getNetworkEventsCache().setLastNetworkState(object, event.getState());
                    entry.getValue().onConnectionChange(event);
                }
            }
        });
    }

    private ConnectivityManager connectivityManager() {
        return appContext == null ? null : (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    private ConnectivityEvent currentEvent() {
        ConnectivityManager cm = connectivityManager();
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new ConnectivityEvent(ConnectivityState.DISCONNECTED, ConnectivityStrength.UNDEFINED);
        }
        return new ConnectivityEvent(ConnectivityState.CONNECTED, strength(cm));
    }

    // Wi-Fi signal when the system reports one, else GOOD
    private static ConnectivityStrength strength(ConnectivityManager cm) {
        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                int rssi = caps.getSignalStrength();
                if (rssi != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED) {
                    if (rssi >= -67) return ConnectivityStrength.EXCELLENT;
                    if (rssi >= -85) return ConnectivityStrength.GOOD;
                    return ConnectivityStrength.POOR;
                }
            }
        }
        return ConnectivityStrength.GOOD;
    }
}
