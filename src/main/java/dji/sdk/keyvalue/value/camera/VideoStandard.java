/*
 * Maps the video standards PAL and NTSC to the integer codes 0 and 1 and back. find returns
 * UNKNOWN for any other code, so find(2) gives UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum VideoStandard implements JNIProguardKeepTag {

    PAL(0),

    NTSC(1),

    UNKNOWN(65535);

    private int value;

    /**
     * Cached so each find scans one shared array instead of a fresh values() copy.
     */
    private static final VideoStandard[] allValues = values();

    VideoStandard(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public boolean equals(int value) {
        return this.value == value;
    }

    public static VideoStandard find(int value) {
        VideoStandard tempType = null;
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
