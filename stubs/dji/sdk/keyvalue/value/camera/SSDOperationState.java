package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDOperationState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDOperationState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDOperationState[] allValues = values();
    private final int value;

    SSDOperationState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDOperationState find(int value) {
        for (SSDOperationState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
