/*
 * Maps frame-rate settings to integer wire codes and back. value() gives the code of a constant,
 * and find scans the cached constants for a matching code, returning UNKNOWN when none matches.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum VideoFrameRate implements JNIProguardKeepTag {

    RATE_24FPS(0),

    RATE_25FPS(1),

    RATE_30FPS(2),

    RATE_48FPS(3),

    RATE_50FPS(4),

    RATE_60FPS(5),

    RATE_90FPS(6),

    RATE_96FPS(7),

    RATE_100FPS(8),

    RATE_120FPS(9),

    RATE_180FPS(10),

    RATE_192FPS(11),

    RATE_200FPS(12),

    RATE_240FPS(13),

    RATE_400FPS(14),

    RATE_480FPS(15),

    RATE_PRECISE_24FPS(16),

    RATE_PRECISE_30FPS(17),

    RATE_PRECISE_48FPS(18),

    RATE_PRECISE_60FPS(19),

    RATE_8DOT7_FPS(20),

    UNKNOWN(65535);

    private int value;

    /**
     * Cached once because values() returns a new array on every call, and find runs on every
     * decode.
     */
    private static final VideoFrameRate[] allValues = values();

    VideoFrameRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Linear search in declaration order: find(5) returns RATE_60FPS, while find(21) or find(-1)
     * returns UNKNOWN, and find(65535) matches UNKNOWN directly.
     */
    public static VideoFrameRate find(int value) {
        VideoFrameRate tempType = null;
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
