/*
 * Maps integer codes to device states, and find returns UNKNOWN for any code that no constant
 * carries.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;

public enum RcMutilDeviceState implements JNIProguardKeepTag {
    UNPAIRED(0),
    PAIRED(1),
    CONNECTED(2),
    USING(3),
    UNKNOWN(65535);

    private int value;

    private RcMutilDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Cached once because values() builds a new array on every call. find scans it in declaration
     * order, so find(2) returns CONNECTED and find(7) falls through to UNKNOWN.
     */
    private static final RcMutilDeviceState[] allValues = values();

    public static RcMutilDeviceState find(int value) {
        RcMutilDeviceState elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
