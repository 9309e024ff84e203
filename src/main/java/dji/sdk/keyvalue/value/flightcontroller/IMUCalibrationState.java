/*
 * Maps the calibration status codes 0 to 3 and 65535 to constants, with find turning a raw code
 * into its constant by scanning allValues, a copy of values() cached once so each lookup avoids a
 * new array.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

public enum IMUCalibrationState implements JNIProguardKeepTag {
    NONE(0),
    CALIBRATING(1),
    SUCCESSFUL(2),
    FAILED(3),
    UNKNOWN(65535);
    
    private static final IMUCalibrationState[] allValues = values();
    private int value;

    private IMUCalibrationState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Any code with no matching constant, such as 4, falls back to UNKNOWN, so find never returns
     * null.
     */
    public static IMUCalibrationState find(int value) {
        IMUCalibrationState state;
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
