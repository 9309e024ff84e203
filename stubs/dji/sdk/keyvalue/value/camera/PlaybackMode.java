package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum PlaybackMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum PlaybackMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final PlaybackMode[] allValues = values();
    private final int value;

    PlaybackMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static PlaybackMode find(int value) {
        for (PlaybackMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
