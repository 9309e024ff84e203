/*
 * Converts between integer codes and failsafe action constants. value() gives a constant's code,
 * and find(int) resolves a code, returning UNKNOWN when no constant declares it.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

public enum FCFailsafeAction implements JNIProguardKeepTag {

    HOVER(0),

    LANDING(1),

    GOHOME(2),

    UNKNOWN(65535);

    private int value;
    FCFailsafeAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int otherValue){
        return this.value == otherValue;
    }

    private final static FCFailsafeAction[] allValues = values();

    /**
     * Linear search over the array cached once from values(). For example, find(1) returns
     * LANDING, and find(3) falls through to UNKNOWN.
     */
    public static FCFailsafeAction find(int value){
        FCFailsafeAction item = null;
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
