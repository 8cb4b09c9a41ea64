// Stands in for com.zplesac.connectionbuddy (not served here): the configuration, holding the events cache.
package com.zplesac.connectionbuddy;

import com.zplesac.connectionbuddy.cache.ConnectionBuddyCache;

public class ConnectionBuddyConfiguration {

    private final ConnectionBuddyCache networkEventsCache = new ConnectionBuddyCache();

    public ConnectionBuddyCache getNetworkEventsCache() {
        return networkEventsCache;
    }
}
