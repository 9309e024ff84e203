package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDColor: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDColor implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDColor[] allValues = values();
    private final int value;

    SSDColor(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDColor find(int value) {
        for (SSDColor item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
