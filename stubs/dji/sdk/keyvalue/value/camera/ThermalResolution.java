package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalResolution: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalResolution implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalResolution[] allValues = values();
    private final int value;

    ThermalResolution(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalResolution find(int value) {
        for (ThermalResolution item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
