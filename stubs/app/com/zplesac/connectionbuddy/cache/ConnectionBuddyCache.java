// Stands in for com.zplesac.connectionbuddy (not served here): the last state reported to each registered object.
package com.zplesac.connectionbuddy.cache;

import com.zplesac.connectionbuddy.models.ConnectivityState;

import java.util.HashMap;
import java.util.Map;

public class ConnectionBuddyCache {

    private final Map<String, ConnectivityState> lastStates = new HashMap<>();

    private static String key(Object object) {
        return object.getClass().getName() + "@" + System.identityHashCode(object);
    }

    public synchronized ConnectivityState getLastNetworkState(Object object) {
        ConnectivityState state = lastStates.get(key(object));
        return state == null ? ConnectivityState.UNDEFINED : state;
    }

    public synchronized void setLastNetworkState(Object object, ConnectivityState state) {
        lastStates.put(key(object), state);
    }

    public synchronized void clearLastNetworkState(Object object) {
        lastStates.remove(key(object));
    }
}
