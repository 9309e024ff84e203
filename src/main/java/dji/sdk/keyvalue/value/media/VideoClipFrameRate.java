/*
 * Maps each frame-rate option to a fixed integer code and back, with UNKNOWN as the fallback for
 * codes that match no constant.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;

public enum VideoClipFrameRate implements JNIProguardKeepTag {
    TYPE_15(0),
    TYPE_24(1),
    TYPE_25(2),
    TYPE_30(3),
    TYPE_48(4),
    TYPE_50(5),
    TYPE_60(6),
    TYPE_120(7),
    TYPE_240(8),
    TYPE_480(9),
    /**
     * Codes follow declaration order, not rate order: TYPE_100 has code 10, after TYPE_480 at code
     * 9.
     */
    TYPE_100(10),
    TYPE_96(11),
    TYPE_180(12),
    TYPE_TRUE24(13),
    TYPE_TRUE30(14),
    TYPE_TRUE48(15),
    TYPE_TRUE60(16),
    TYPE_90(17),
    TYPE_192(18),
    TYPE_200(19),
    TYPE_400(20),
    UNKNOWN(65535),
    ;
    private int value;
    /**
     * Cached once because values() builds a new array on every call.
     */
    private static final VideoClipFrameRate[] allValues = values();
    
    VideoClipFrameRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int other) {
        return value == other;
    }

    /**
     * Scans the cached array linearly and returns the first match. find(10) returns TYPE_100 and
     * find(21) returns UNKNOWN, so the result is never null.
     */
    public static VideoClipFrameRate find(int other) {
        VideoClipFrameRate result = null;

        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(other)) {
                result = allValues[i];
                break;
            }
        }

        if (result == null) {
            result = UNKNOWN;
        }

        return result;
    }

}
