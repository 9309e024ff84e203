package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalVersion: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalVersion implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalVersion[] allValues = values();
    private final int value;

    ThermalVersion(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalVersion find(int value) {
        for (ThermalVersion item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
