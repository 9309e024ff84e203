package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraShootPhotoMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraShootPhotoMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraShootPhotoMode[] allValues = values();
    private final int value;

    CameraShootPhotoMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraShootPhotoMode find(int value) {
        for (CameraShootPhotoMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
