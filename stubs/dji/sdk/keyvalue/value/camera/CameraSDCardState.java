package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraSDCardState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraSDCardState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraSDCardState[] allValues = values();
    private final int value;

    CameraSDCardState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraSDCardState find(int value) {
        for (CameraSDCardState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
