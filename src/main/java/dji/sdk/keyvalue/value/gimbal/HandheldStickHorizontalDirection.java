package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum HandheldStickHorizontalDirection implements JNIProguardKeepTag
{


    /**
     *  The value is middle.
     */
    MIDDLE(0),

    /**
     *  The value is left.
     */
    LEFT(1),

    /**
     *  The value is right.
     */
    RIGHT(2),

    /**
     *  This is the default value.
     */
    UNKNOWN(65535);

    /**
     * Cached because values() returns a fresh array copy per call, and find walks it on every
     * lookup.
     */
    private static final HandheldStickHorizontalDirection[] allValues = values();

    private int value;

    HandheldStickHorizontalDirection(int value) {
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
     *  @return HandheldStickHorizontalDirection, UNKNOWN if none matches
     */
    public static HandheldStickHorizontalDirection find(int value) {
        HandheldStickHorizontalDirection result = null;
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
