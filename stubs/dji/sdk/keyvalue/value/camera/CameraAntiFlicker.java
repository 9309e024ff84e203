package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraAntiFlicker: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraAntiFlicker implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraAntiFlicker[] allValues = values();
    private final int value;

    CameraAntiFlicker(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraAntiFlicker find(int value) {
        for (CameraAntiFlicker item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
