package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraExposureMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraExposureMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraExposureMode[] allValues = values();
    private final int value;

    CameraExposureMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraExposureMode find(int value) {
        for (CameraExposureMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
