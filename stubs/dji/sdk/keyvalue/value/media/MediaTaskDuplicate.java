package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaTaskDuplicate: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaTaskDuplicate implements JNIProguardKeepTag {
    NONE(0),
    UNKNOWN(0xFFFF);

    private static final MediaTaskDuplicate[] allValues = values();
    private final int value;

    MediaTaskDuplicate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaTaskDuplicate find(int value) {
        for (MediaTaskDuplicate item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
