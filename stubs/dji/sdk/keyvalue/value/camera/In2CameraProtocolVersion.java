package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum In2CameraProtocolVersion: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum In2CameraProtocolVersion implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final In2CameraProtocolVersion[] allValues = values();
    private final int value;

    In2CameraProtocolVersion(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static In2CameraProtocolVersion find(int value) {
        for (In2CameraProtocolVersion item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
