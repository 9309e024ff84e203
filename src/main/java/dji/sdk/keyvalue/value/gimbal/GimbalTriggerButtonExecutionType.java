package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum GimbalTriggerButtonExecutionType implements JNIProguardKeepTag
{


    /**
     *  The value is single click.
     */
    SINGLE_CLICK(0),

    /**
     *  The value is double click.
     */
    DOUBlE_CLICK(1),

    /**
     *  The value is triple click.
     */
    TRIPLE_CLICK(2),

    /**
     *  This is the default value.
     */
    UNKNOWN(65535);

    /**
     * Cached because values() builds a new array copy on every call, and find scans it on each
     * lookup.
     */
    private static final GimbalTriggerButtonExecutionType[] allValues = values();

    private int value;

    GimbalTriggerButtonExecutionType(int value) {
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
     *  @return GimbalTriggerButtonExecutionType, UNKNOWN if none matches
     */
    public static GimbalTriggerButtonExecutionType find(int value) {
        GimbalTriggerButtonExecutionType result = null;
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
