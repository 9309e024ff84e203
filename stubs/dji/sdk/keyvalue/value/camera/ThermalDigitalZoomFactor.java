package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalDigitalZoomFactor: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalDigitalZoomFactor implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalDigitalZoomFactor[] allValues = values();
    private final int value;

    ThermalDigitalZoomFactor(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalDigitalZoomFactor find(int value) {
        for (ThermalDigitalZoomFactor item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
