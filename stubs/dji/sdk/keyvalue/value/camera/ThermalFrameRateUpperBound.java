package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ThermalFrameRateUpperBound: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum ThermalFrameRateUpperBound implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final ThermalFrameRateUpperBound[] allValues = values();
    private final int value;

    ThermalFrameRateUpperBound(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ThermalFrameRateUpperBound find(int value) {
        for (ThermalFrameRateUpperBound item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
