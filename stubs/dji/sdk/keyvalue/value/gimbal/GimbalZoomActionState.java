package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum GimbalZoomActionState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum GimbalZoomActionState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final GimbalZoomActionState[] allValues = values();
    private final int value;

    GimbalZoomActionState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static GimbalZoomActionState find(int value) {
        for (GimbalZoomActionState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
