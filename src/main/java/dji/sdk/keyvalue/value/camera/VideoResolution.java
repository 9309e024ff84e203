/*
 * Maps video resolution settings to integer wire codes and back. value() gives a constant's code,
 * and find turns a code into its constant, falling back to UNKNOWN. The codes are not contiguous:
 * they run 0 to 19, then jump to 48, 50 and 52.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum VideoResolution implements JNIProguardKeepTag {

    RESOLUTION_640x480(0),

    RESOLUTION_640x512(1),

    RESOLUTION_1280x720(2),

    RESOLUTION_1920x960(3),

    RESOLUTION_1920x1080(4),

    RESOLUTION_2048x1080(5),

    RESOLUTION_2704x1520(6),

    RESOLUTION_2720x1530(7),

    RESOLUTION_3840x1572(8),

    RESOLUTION_3840x2160(9),

    RESOLUTION_4096x2160(10),

    RESOLUTION_4608x2160(11),

    RESOLUTION_4608x2592(12),

    RESOLUTION_5280x2160(13),

    RESOLUTION_5280x2972(14),

    RESOLUTION_5760x3240(15),

    RESOLUTION_6016x3200(16),

    RESOLUTION_MAX(17),

    RESOLUTION_NO_SSD_VIDEO(18),

    RESOLUTION_2688x1512(19),

    RESOLUTION_4000x3000(48),

    RESOLUTION_2880x1620(50),

    RESOLUTION_2720x2040P(52),

    UNKNOWN(65535);

    private int value;

    /**
     * Cached copy of values(), so find does not allocate a new array for each lookup.
     */
    private static final VideoResolution[] allValues = values();

    VideoResolution(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * The scan compares stored codes rather than indexing by ordinal, so the gaps need no special
     * handling: find(48) returns RESOLUTION_4000x3000, while find(20) returns UNKNOWN.
     */
    public static VideoResolution find(int value) {
        VideoResolution tempType = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                tempType = allValues[i];
                break;
            }
        }
        if (tempType == null) {
            return UNKNOWN;
        }
        return tempType;
    }


}
