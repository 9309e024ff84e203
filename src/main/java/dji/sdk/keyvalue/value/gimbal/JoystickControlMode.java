package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum JoystickControlMode implements JNIProguardKeepTag
{

    /**
     *  The joystick controls one gimbal axis.
     */
    ONE_AXIS(0),

    /**
     *  The joystick controls two gimbal axes.
     */
    TWO_AXIS(1),

    /**
     *  This is the default value.
     */
    UNKNOWN(65535);

    /**
     * Cached because values() copies the array on each call, and find scans it on every lookup.
     */
    private static final JoystickControlMode[] allValues = values();

    private int value;

    JoystickControlMode(int value) {
        this.value = value;
    }

    /**
     *  Returns the raw value.
     *  @return int
     */
    public int value() {
        return this.value;
    }


    /**
     *  Compares the raw value with the given one.
     *  @param compareValue raw value
     *  @return boolean
     */
    public boolean equals(int compareValue){
        return value == compareValue;
    }

    /**
     *  Finds the constant for a raw value.
     *  @param value raw value
     *  @return JoystickControlMode, UNKNOWN if none matches
     */
    public static JoystickControlMode find(int value) {
        JoystickControlMode result = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                result = allValues[i];
                break;
            }
        }

        if(result == null) {
            result = UNKNOWN;
        }

        return result;
    }
}
