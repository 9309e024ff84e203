/*
 * Maps the quality levels NORMAL and HIGH to the codes 1 and 2 and back, with find returning
 * UNKNOWN for anything else.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum VideoStreamIQType implements JNIProguardKeepTag {

    NORMAL(1),

    HIGH(2),

    UNKNOWN(65535);

    private int value;

    private static final VideoStreamIQType[] allValues = values();

    VideoStreamIQType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Codes start at 1, so find(0) returns UNKNOWN just as an unlisted code such as 3 does.
     * find(65535) also returns UNKNOWN, by matching that constant directly.
     */
    public static VideoStreamIQType find(int value) {
        VideoStreamIQType tempType = null;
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
