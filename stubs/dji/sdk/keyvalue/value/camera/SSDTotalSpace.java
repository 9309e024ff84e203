package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDTotalSpace: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDTotalSpace implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDTotalSpace[] allValues = values();
    private final int value;

    SSDTotalSpace(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDTotalSpace find(int value) {
        for (SSDTotalSpace item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
