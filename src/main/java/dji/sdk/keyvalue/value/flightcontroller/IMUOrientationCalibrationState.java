/*
 * Maps orientation calibration status codes to constants: 0 calibrating, 1 completed, 65535
 * unknown; find converts a raw code by scanning allValues, a cached copy of values().
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

public enum IMUOrientationCalibrationState implements JNIProguardKeepTag {
    CALIBRATING(0),
    COMPLETED(1),
    UNKNOWN(65535);
    
    private static final IMUOrientationCalibrationState[] allValues = values();
    private int value;

    private IMUOrientationCalibrationState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Codes with no match fall back to UNKNOWN rather than null; for example 2 returns UNKNOWN,
     * since no constant here has code 2.
     */
    public static IMUOrientationCalibrationState find(int value) {
        IMUOrientationCalibrationState state;
        int i = 0;
        while (true) {
            if (i < allValues.length) {
                if (allValues[i].equals(value)) {
                    state = allValues[i];
                    break;
                }
                i++;
            } else {
                state = null;
                break;
            }
        }
        if (state == null) {
            return UNKNOWN;
        }
        return state;
    }
}
