package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraSceneMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraSceneMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraSceneMode[] allValues = values();
    private final int value;

    CameraSceneMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraSceneMode find(int value) {
        for (CameraSceneMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
