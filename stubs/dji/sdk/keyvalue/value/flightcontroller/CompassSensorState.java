package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CompassSensorState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CompassSensorState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CompassSensorState[] allValues = values();
    private final int value;

    CompassSensorState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CompassSensorState find(int value) {
        for (CompassSensorState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
