/*
 * Converts playback status codes both ways: value() yields the code, and find scans allValues for
 * it.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum PlaybackStatus: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum PlaybackStatus implements JNIProguardKeepTag {
    PLAYING(0),
    PAUSED(1),
    STOPPED(2),
    UNKNOWN(0xFFFF);

    private static final PlaybackStatus[] allValues = values();
    private final int value;

    PlaybackStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static PlaybackStatus find(int value) {
        for (PlaybackStatus item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
