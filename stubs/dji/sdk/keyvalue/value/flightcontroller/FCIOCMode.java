package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FCIOCMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum FCIOCMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final FCIOCMode[] allValues = values();
    private final int value;

    FCIOCMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FCIOCMode find(int value) {
        for (FCIOCMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
