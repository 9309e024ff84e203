/*
 * Integer-coded pairing states. find turns a code back into a constant and yields UNKNOWN for
 * codes such as 3 that match none.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;

public enum RcPairingStateType implements JNIProguardKeepTag {
    NORMAL(0),
    PAIRING(1),
    FINISHED_PAIRING_WHEN_CANCEL(2),
    UNKNOWN(65535);

    private int value;

    private RcPairingStateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Overloads rather than overrides Object.equals, so it compares only the stored code; for
     * example, FINISHED_PAIRING_WHEN_CANCEL.equals(2) is true.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    private static final RcPairingStateType[] allValues = values();

    public static RcPairingStateType find(int value) {
        RcPairingStateType elem = null;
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
