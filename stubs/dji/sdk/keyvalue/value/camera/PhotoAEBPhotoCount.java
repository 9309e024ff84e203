package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum PhotoAEBPhotoCount: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum PhotoAEBPhotoCount implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final PhotoAEBPhotoCount[] allValues = values();
    private final int value;

    PhotoAEBPhotoCount(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static PhotoAEBPhotoCount find(int value) {
        for (PhotoAEBPhotoCount item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
