/*
 * find scans allValues in order: find(2) gives BURST, find(9) UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaPhotoType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaPhotoType implements JNIProguardKeepTag {
    NORMAL(0),
    HDR(1),
    BURST(2),
    AEB(3),
    INTERVAL(4),
    UNKNOWN(0xFFFF);

    private static final MediaPhotoType[] allValues = values();
    private final int value;

    MediaPhotoType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaPhotoType find(int value) {
        for (MediaPhotoType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
