package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum H1LiveViewResolutionFrameRate: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum H1LiveViewResolutionFrameRate implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final H1LiveViewResolutionFrameRate[] allValues = values();
    private final int value;

    H1LiveViewResolutionFrameRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static H1LiveViewResolutionFrameRate find(int value) {
        for (H1LiveViewResolutionFrameRate item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
