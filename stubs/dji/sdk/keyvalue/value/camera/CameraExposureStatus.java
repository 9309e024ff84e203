package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraExposureStatus: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraExposureStatus implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraExposureStatus[] allValues = values();
    private final int value;

    CameraExposureStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraExposureStatus find(int value) {
        for (CameraExposureStatus item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
