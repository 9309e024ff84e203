/*
 * Maps the video storage formats MOV, MP4, TIFF_SEQ and SEQ to the integer codes 0 to 3 and back,
 * with find falling back to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum VideoStorageFormat implements JNIProguardKeepTag {

    MOV(0),

    MP4(1),

    TIFF_SEQ(2),

    SEQ(3),

    UNKNOWN(65535);

    private int value;

    /**
     * Cached once, so every lookup reuses one array.
     */
    private static final VideoStorageFormat[] allValues = values();

    VideoStorageFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Scans the cached constants for a matching code: find(1) returns MP4, and find(4) returns
     * UNKNOWN.
     */
    public static VideoStorageFormat find(int value) {
        VideoStorageFormat tempType = null;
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
