/*
 * Assigns integer codes to the bracketing exposure offsets and looks a code up with find, falling
 * back to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * PhotoAEBExposureOffset是自动包围曝光的拍照曝光差
 */
public enum PhotoAEBExposureOffset  implements JNIProguardKeepTag {

    /**
     * Codes start at 1 and rise by one in declaration order up to 10, so find(0) gives UNKNOWN,
     * not this constant.
     */
    OFFSET_0EV(1),

    OFFSET_0P3EV(2),

    OFFSET_0P7EV(3),

    OFFSET_1P0EV(4),

    OFFSET_1P3EV(5),

    OFFSET_1P7EV(6),

    OFFSET_2P0EV(7),

    OFFSET_2P3EV(8),

    OFFSET_2P70EV(9),

    OFFSET_3P0EV(10),

    /**
     * 未知
     */
    UNKNOWN(0xFFFF);

    private static final PhotoAEBExposureOffset[] allValues = values();

    /**
     * Linear search over the cached array; if two constants shared a code, the earlier one would
     * be returned.
     */
    public static PhotoAEBExposureOffset find(int value) {

        PhotoAEBExposureOffset typeResult = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                typeResult = allValues[i];
                break;
            }
        }

        return typeResult == null ? UNKNOWN : typeResult;
    }

    private int value;

    PhotoAEBExposureOffset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int index) {
        return value == index;
    }
}
