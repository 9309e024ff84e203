package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraCustomScene: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraCustomScene implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraCustomScene[] allValues = values();
    private final int value;

    CameraCustomScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraCustomScene find(int value) {
        for (CameraCustomScene item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
