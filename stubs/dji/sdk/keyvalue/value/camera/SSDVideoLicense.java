package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum SSDVideoLicense: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum SSDVideoLicense implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final SSDVideoLicense[] allValues = values();
    private final int value;

    SSDVideoLicense(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static SSDVideoLicense find(int value) {
        for (SSDVideoLicense item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
