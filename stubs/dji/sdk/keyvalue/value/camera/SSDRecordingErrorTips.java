package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDRecordingErrorTips: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDRecordingErrorTips implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDRecordingErrorTips[] allValues = values();
    private final int value;

    SSDRecordingErrorTips(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDRecordingErrorTips find(int value) {
        for (SSDRecordingErrorTips item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
