package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ISOAutoMax: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ISOAutoMax implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ISOAutoMax[] allValues = values();
    private final int value;

    ISOAutoMax(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ISOAutoMax find(int value) {
        for (ISOAutoMax item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
