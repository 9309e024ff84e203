/*
 * Enumerates controller models as integer codes 0 through 18, plus UNKNOWN at 65535. find maps a
 * code back to its constant.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;

public enum RemoteControllerType implements JNIProguardKeepTag {
    NONE(0),
    INSPIRE(1),
    PHANTOM3_XOR3S(2),
    PHANTOM3_C(3),
    LIGHT_BRIDGE(4),
    PHANTOM3_XW(5),
    SDR(6),
    IN2(7),
    TOMATOPRO(8),
    WM100(9),
    DATALINK3(10),
    GL300I(11),
    PHANTOM3_SE(12),
    IN2_PROFESSIONAL(13),
    WM230(14),
    GL300L(15),
    WM240(16),
    WM245(17),
    MG(18),
    UNKNOWN(65535);

    private int value;

    private RemoteControllerType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    private static final RemoteControllerType[] allValues = values();

    /**
     * Linear search over the cached constants. A code with no match, such as 19 or -1, returns
     * UNKNOWN, so this method never returns null.
     */
    public static RemoteControllerType find(int value) {
        RemoteControllerType elem = null;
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
