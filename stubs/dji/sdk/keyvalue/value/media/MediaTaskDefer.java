package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaTaskDefer: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaTaskDefer implements JNIProguardKeepTag {
    BACK_TO_QUEUE(0),
    UNKNOWN(0xFFFF);

    private static final MediaTaskDefer[] allValues = values();
    private final int value;

    MediaTaskDefer(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaTaskDefer find(int value) {
        for (MediaTaskDefer item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
