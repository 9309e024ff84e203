package dji.sdk.keyvalue.value.airlink;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum VideoFeedPhysicalSource: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum VideoFeedPhysicalSource implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final VideoFeedPhysicalSource[] allValues = values();
    private final int value;

    VideoFeedPhysicalSource(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static VideoFeedPhysicalSource find(int value) {
        for (VideoFeedPhysicalSource item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
