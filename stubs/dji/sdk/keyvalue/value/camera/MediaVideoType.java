package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaVideoType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaVideoType implements JNIProguardKeepTag {
    NORMAL(0),
    SLOW_MOTION(2),
    UNKNOWN(0xFFFF);

    private static final MediaVideoType[] allValues = values();
    private final int value;

    MediaVideoType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaVideoType find(int value) {
        for (MediaVideoType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
