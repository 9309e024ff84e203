package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum VideoRatio: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum VideoRatio implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final VideoRatio[] allValues = values();
    private final int value;

    VideoRatio(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static VideoRatio find(int value) {
        for (VideoRatio item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
