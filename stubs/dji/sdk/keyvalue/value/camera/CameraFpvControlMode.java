package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraFpvControlMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraFpvControlMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraFpvControlMode[] allValues = values();
    private final int value;

    CameraFpvControlMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraFpvControlMode find(int value) {
        for (CameraFpvControlMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
