/*
 * find scans allValues in order: find(3) gives MP4, find(7) UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaFileType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaFileType implements JNIProguardKeepTag {
    JPEG(0),
    DNG(1),
    MOV(2),
    MP4(3),
    PANORAMA(4),
    UNKNOWN(0xFFFF);

    private static final MediaFileType[] allValues = values();
    private final int value;

    MediaFileType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaFileType find(int value) {
        for (MediaFileType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
