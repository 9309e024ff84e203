package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum IMUCalibrationOrientation: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum IMUCalibrationOrientation implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final IMUCalibrationOrientation[] allValues = values();
    private final int value;

    IMUCalibrationOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static IMUCalibrationOrientation find(int value) {
        for (IMUCalibrationOrientation item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
