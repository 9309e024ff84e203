/*
 * find returns the first constant whose code matches, scanning allValues in order.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaFileListState: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaFileListState implements JNIProguardKeepTag {
    IDLE(0),
    SYNCING(1),
    DELETING(2),
    UNKNOWN(0xFFFF);

    private static final MediaFileListState[] allValues = values();
    private final int value;

    MediaFileListState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaFileListState find(int value) {
        for (MediaFileListState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
