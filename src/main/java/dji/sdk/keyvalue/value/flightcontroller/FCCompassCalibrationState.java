/*
 * Maps integer compass calibration codes to enum constants and back. Each constant stores its code
 * and value() returns it. find(int) turns a received code into a constant and falls back to
 * UNKNOWN.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

public enum FCCompassCalibrationState implements JNIProguardKeepTag {

    IDLE(0),

    HORIZONTAL(1),

    VERTICAL(2),

    SUCCEEDED(3),

    FAILED(4),

    UNKNOWN(65535);

    private int value;
    FCCompassCalibrationState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int otherValue){
        return this.value == otherValue;
    }

    private final static FCCompassCalibrationState[] allValues = values();

    /**
     * Scans the cached array in declaration order and returns the first constant whose code
     * matches. For example, find(2) gives VERTICAL, and find(9), which no constant holds, gives
     * UNKNOWN.
     */
    public static FCCompassCalibrationState find(int value){
        FCCompassCalibrationState item = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                item = allValues[i];
                break;
            }
        }
        if (item == null){
            item = UNKNOWN;
        }
        
        return item;
    }
}
