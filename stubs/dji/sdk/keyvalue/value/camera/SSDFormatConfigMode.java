package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDFormatConfigMode: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDFormatConfigMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDFormatConfigMode[] allValues = values();
    private final int value;

    SSDFormatConfigMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDFormatConfigMode find(int value) {
        for (SSDFormatConfigMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
