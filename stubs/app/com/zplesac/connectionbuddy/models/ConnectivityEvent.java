// Stands in for com.zplesac.connectionbuddy (not served here): one connectivity report.
package com.zplesac.connectionbuddy.models;

public class ConnectivityEvent {

    private final ConnectivityState state;
    private final ConnectivityStrength strength;

    public ConnectivityEvent(ConnectivityState state, ConnectivityStrength strength) {
        this.state = state;
        this.strength = strength;
    }

    public ConnectivityState getState() {
        return state;
    }

    public ConnectivityStrength getStrength() {
        return strength;
    }
}
