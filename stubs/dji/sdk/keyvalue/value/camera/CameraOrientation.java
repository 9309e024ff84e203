/*
 * find scans a values() array cached once, so find(3) gives CW270.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraOrientation: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraOrientation implements JNIProguardKeepTag {
    CW90(1),
    CW270(3),
    UNKNOWN(0xFFFF);

    private static final CameraOrientation[] allValues = values();
    private final int value;

    CameraOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraOrientation find(int value) {
        for (CameraOrientation item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
