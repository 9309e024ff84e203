package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalLensFocalLength: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalLensFocalLength implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalLensFocalLength[] allValues = values();
    private final int value;

    ThermalLensFocalLength(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalLensFocalLength find(int value) {
        for (ThermalLensFocalLength item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
