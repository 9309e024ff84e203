/*
 * Lists the click patterns of a gimbal function button with their integer codes. find converts a
 * code back to a constant by a linear scan that returns UNKNOWN when nothing matches.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum GimbalFunctionButtonExecutionType implements JNIProguardKeepTag {

    SINGLE_CLICK(0),
    DOUBLE_CLICK(1),
    TRIPLE_CLICK(2),
    UNKNOWN(65535);

    private static final GimbalFunctionButtonExecutionType[] allValues = values();
    private int value;

    private GimbalFunctionButtonExecutionType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Overloads Object.equals instead of overriding it and compares only the stored code, so
     * find(1) matches DOUBLE_CLICK.
     */
    public boolean equals(int equalValue) {
        return this.value == equalValue;
    }

    public static GimbalFunctionButtonExecutionType find(int type) {
        GimbalFunctionButtonExecutionType result = null;

        for (int i = 0; i < allValues.length; ++i) {
            if (allValues[i].equals(type)) {
                result = allValues[i];
                break;
            }
        }

        return result == null ? UNKNOWN : result;
    }
}
