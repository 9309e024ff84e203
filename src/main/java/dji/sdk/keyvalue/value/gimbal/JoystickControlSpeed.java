package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum JoystickControlSpeed implements JNIProguardKeepTag
{


    /**
     *  The value is custom.
     */
    CUSTOM(0),

    /**
     *  The value is slow.
     */
    SLOW(1),

    /**
     *  The value is medium.
     */
    MEDIUM(2),

    /**
     *  The value is fast.
     */
    FAST(3),

    /**
     *  This is the default value.
     */
    UNKNOWN(65535);

    /**
     * Cached because values() copies the array on each call, and find scans it on every lookup.
     */
    private static final JoystickControlSpeed[] allValues = values();

    private int value;

    JoystickControlSpeed(int value) {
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
     *  @return JoystickControlSpeed, UNKNOWN if none matches
     */
    public static JoystickControlSpeed find(int value) {
        JoystickControlSpeed result = null;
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
