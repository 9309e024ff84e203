package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum PhotoBurstCount: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum PhotoBurstCount implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final PhotoBurstCount[] allValues = values();
    private final int value;

    PhotoBurstCount(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static PhotoBurstCount find(int value) {
        for (PhotoBurstCount item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
