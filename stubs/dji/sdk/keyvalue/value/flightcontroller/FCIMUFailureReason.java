package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FCIMUFailureReason: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum FCIMUFailureReason implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final FCIMUFailureReason[] allValues = values();
    private final int value;

    FCIMUFailureReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FCIMUFailureReason find(int value) {
        for (FCIMUFailureReason item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
