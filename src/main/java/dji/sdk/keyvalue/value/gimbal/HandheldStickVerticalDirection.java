package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum HandheldStickVerticalDirection implements JNIProguardKeepTag
{


    /**
     *  The value is middle.
     */
    MIDDLE(0),

    /**
     *  The value is up.
     */
    UP(1),

    /**
     *  The value is down.
     */
    DOWN(2),

    /**
     *  This is the default value.
     */
    UNKNOWN(65535);

    /**
     * Cached because values() returns a fresh array copy per call, and find walks it on every
     * lookup.
     */
    private static final HandheldStickVerticalDirection[] allValues = values();

    private int value;

    HandheldStickVerticalDirection(int value) {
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
     *  @return HandheldStickVerticalDirection, UNKNOWN if none matches
     */
    public static HandheldStickVerticalDirection find(int value) {
        HandheldStickVerticalDirection result = null;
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
