/*
 * Converts priority codes both ways: value() gives a constant's code, and find turns a code back.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaTaskPriority: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaTaskPriority implements JNIProguardKeepTag {
    HIGH(0),
    MIDDLE(1),
    UNKNOWN(0xFFFF);

    private static final MediaTaskPriority[] allValues = values();
    private final int value;

    MediaTaskPriority(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaTaskPriority find(int value) {
        for (MediaTaskPriority item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
