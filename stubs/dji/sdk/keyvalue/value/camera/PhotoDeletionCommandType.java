package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum PhotoDeletionCommandType: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum PhotoDeletionCommandType implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final PhotoDeletionCommandType[] allValues = values();
    private final int value;

    PhotoDeletionCommandType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static PhotoDeletionCommandType find(int value) {
        for (PhotoDeletionCommandType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
