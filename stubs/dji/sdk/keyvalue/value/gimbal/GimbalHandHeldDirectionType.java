package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum GimbalHandHeldDirectionType: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum GimbalHandHeldDirectionType implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final GimbalHandHeldDirectionType[] allValues = values();
    private final int value;

    GimbalHandHeldDirectionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static GimbalHandHeldDirectionType find(int value) {
        for (GimbalHandHeldDirectionType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
