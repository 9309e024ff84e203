package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum IMUSensorState: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum IMUSensorState implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final IMUSensorState[] allValues = values();
    private final int value;

    IMUSensorState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static IMUSensorState find(int value) {
        for (IMUSensorState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
