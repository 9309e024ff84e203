package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraZoomSpeed: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraZoomSpeed implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraZoomSpeed[] allValues = values();
    private final int value;

    CameraZoomSpeed(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraZoomSpeed find(int value) {
        for (CameraZoomSpeed item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
