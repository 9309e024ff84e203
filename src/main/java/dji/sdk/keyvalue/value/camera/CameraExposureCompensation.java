/*
 * Enumerates exposure compensation steps as integer codes 1 through 31 in declaration order, plus
 * UNKNOWN at 65535, with find decoding a code.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraExposureCompensation
        implements
        JNIProguardKeepTag {

    NEG_5P0EV(1),
    NEG_4P7EV(2),
    NEG_4P3EV(3),
    NEG_4P0EV(4),
    NEG_3P7EV(5),
    NEG_3P3EV(6),
    NEG_3P0EV(7),
    NEG_2P7EV(8),
    NEG_2P3EV(9),
    NEG_2P0EV(10),
    NEG_1P7EV(11),
    NEG_1P3EV(12),
    NEG_1P0EV(13),
    NEG_0P7EV(14),
    NEG_0P3EV(15),
    /**
     * Code 16 sits midway, with fifteen codes below it (1 to 15) and fifteen above it (17 to 31).
     */
    NEG_0EV(16),
    POS_0P3EV(17),
    POS_0P7EV(18),
    POS_1P0EV(19),
    POS_1P3EV(20),
    POS_1P7EV(21),
    POS_2P0EV(22),
    POS_2P3EV(23),
    POS_2P7EV(24),
    POS_3P0EV(25),
    POS_3P3EV(26),
    POS_3P7EV(27),
    POS_4P0EV(28),
    POS_4P3EV(29),
    POS_4P7EV(30),
    POS_5P0EV(31),
    UNKNOWN(65535);

    private final static CameraExposureCompensation[] allValues = values();
    private int value;

    private CameraExposureCompensation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Compares the stored code only; this overload takes an int and leaves Object.equals
     * untouched.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Codes start at 1, so find(0) matches nothing and returns UNKNOWN, while find(16) returns
     * NEG_0EV.
     */
    public static CameraExposureCompensation find(int value) {
        CameraExposureCompensation[] array = allValues;
        CameraExposureCompensation object = null;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                object = array[i];
                break;
            }
        }
        return object == null ? UNKNOWN : object;
    }
}
