package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum MediaTaskType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum MediaTaskType implements JNIProguardKeepTag {
    FILE_LIST(0),
    FILE_DATA(1),
    UNKNOWN(0xFFFF);

    private static final MediaTaskType[] allValues = values();
    private final int value;

    MediaTaskType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static MediaTaskType find(int value) {
        for (MediaTaskType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
