package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FCGPSModeFailureReason: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum FCGPSModeFailureReason implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final FCGPSModeFailureReason[] allValues = values();
    private final int value;

    FCGPSModeFailureReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FCGPSModeFailureReason find(int value) {
        for (FCGPSModeFailureReason item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
