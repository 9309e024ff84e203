package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FCGoHomeState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum FCGoHomeState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final FCGoHomeState[] allValues = values();
    private final int value;

    FCGoHomeState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FCGoHomeState find(int value) {
        for (FCGoHomeState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
