package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraLiveViewOutputFormat: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraLiveViewOutputFormat implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraLiveViewOutputFormat[] allValues = values();
    private final int value;

    CameraLiveViewOutputFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraLiveViewOutputFormat find(int value) {
        for (CameraLiveViewOutputFormat item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
