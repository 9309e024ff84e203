package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraStoryVideoEncodeType: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraStoryVideoEncodeType implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final CameraStoryVideoEncodeType[] allValues = values();
    private final int value;

    CameraStoryVideoEncodeType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraStoryVideoEncodeType find(int value) {
        for (CameraStoryVideoEncodeType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
