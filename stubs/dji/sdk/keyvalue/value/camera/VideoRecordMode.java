package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum VideoRecordMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum VideoRecordMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final VideoRecordMode[] allValues = values();
    private final int value;

    VideoRecordMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static VideoRecordMode find(int value) {
        for (VideoRecordMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
