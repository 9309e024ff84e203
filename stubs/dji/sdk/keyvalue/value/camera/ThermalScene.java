package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalScene: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalScene implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalScene[] allValues = values();
    private final int value;

    ThermalScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalScene find(int value) {
        for (ThermalScene item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
