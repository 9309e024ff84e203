package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum VideoClipActionState: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum VideoClipActionState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final VideoClipActionState[] allValues = values();
    private final int value;

    VideoClipActionState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static VideoClipActionState find(int value) {
        for (VideoClipActionState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
