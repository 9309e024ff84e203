package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraEncryptionState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraEncryptionState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraEncryptionState[] allValues = values();
    private final int value;

    CameraEncryptionState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraEncryptionState find(int value) {
        for (CameraEncryptionState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
