package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum GimbalPathMissionType: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum GimbalPathMissionType implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final GimbalPathMissionType[] allValues = values();
    private final int value;

    GimbalPathMissionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static GimbalPathMissionType find(int value) {
        for (GimbalPathMissionType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
