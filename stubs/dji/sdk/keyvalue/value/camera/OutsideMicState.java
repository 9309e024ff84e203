package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum OutsideMicState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum OutsideMicState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final OutsideMicState[] allValues = values();
    private final int value;

    OutsideMicState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static OutsideMicState find(int value) {
        for (OutsideMicState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
