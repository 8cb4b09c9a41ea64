// Stands in for com.zplesac.connectionbuddy (not served here): how good the connection is.
package com.zplesac.connectionbuddy.models;

public enum ConnectivityStrength {
    UNDEFINED(-1), POOR(0), GOOD(1), EXCELLENT(2);

    private final int value;

    ConnectivityStrength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
