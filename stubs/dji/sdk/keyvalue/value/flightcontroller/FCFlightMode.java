package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FCFlightMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum FCFlightMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final FCFlightMode[] allValues = values();
    private final int value;

    FCFlightMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FCFlightMode find(int value) {
        for (FCFlightMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
