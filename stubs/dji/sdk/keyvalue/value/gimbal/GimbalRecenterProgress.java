package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum GimbalRecenterProgress: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum GimbalRecenterProgress implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final GimbalRecenterProgress[] allValues = values();
    private final int value;

    GimbalRecenterProgress(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static GimbalRecenterProgress find(int value) {
        for (GimbalRecenterProgress item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
