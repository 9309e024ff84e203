/*
 * Maps GPS signal level codes to enum constants. Codes 0 to 5 correspond to LEVEL_0 to LEVEL_5,
 * and find(int) resolves any other undeclared code to UNKNOWN.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;

public enum FCGPSSignalLevel implements JNIProguardKeepTag {

    LEVEL_0(0),

    LEVEL_1(1),

    LEVEL_2(2),

    LEVEL_3(3),

    LEVEL_4(4),

    LEVEL_5(5),

    /**
     * Uses code 6, so find(0) always returns LEVEL_0, never LEVEL_None.
     */
    LEVEL_None(6),

    UNKNOWN(65535);

    private int value;
    FCGPSSignalLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int otherValue){
        return this.value == otherValue;
    }

    private final static FCGPSSignalLevel[] allValues = values();

    /**
     * Walks the cached array in order and stops at the first match. For example, find(4) gives
     * LEVEL_4, and find(-1) gives UNKNOWN.
     */
    public static FCGPSSignalLevel find(int value){
        FCGPSSignalLevel item = null;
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
