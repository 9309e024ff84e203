package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraZoomDirection: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraZoomDirection implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraZoomDirection[] allValues = values();
    private final int value;

    CameraZoomDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraZoomDirection find(int value) {
        for (CameraZoomDirection item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
