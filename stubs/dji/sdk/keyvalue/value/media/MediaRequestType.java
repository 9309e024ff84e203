/*
 * find linearly scans allValues, the values() array cached once, comparing each constant's code.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaRequestType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaRequestType implements JNIProguardKeepTag {
    ORIGIN(0),
    THUMBNAIL(1),
    SCREEN(2),
    UNKNOWN(0xFFFF);

    private static final MediaRequestType[] allValues = values();
    private final int value;

    MediaRequestType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaRequestType find(int value) {
        for (MediaRequestType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
