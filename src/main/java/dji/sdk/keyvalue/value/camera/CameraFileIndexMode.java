/*
 * Gives the two file index modes, RESET and SEQUENCE, the integer codes 0 and 1, with UNKNOWN at
 * 65535 and find for decoding.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraFileIndexMode
        implements
        JNIProguardKeepTag {

    RESET(0),
    SEQUENCE(1),
    UNKNOWN(65535);

    private final static CameraFileIndexMode[] allValues = values();
    private int value;

    private CameraFileIndexMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Matches on the code in order; any code other than 0, 1 or 65535 returns UNKNOWN, so the
     * result is never null.
     */
    public static CameraFileIndexMode find(int value) {
        CameraFileIndexMode[] array = allValues;
        CameraFileIndexMode object = null;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                object = array[i];
                break;
            }
        }
        return object == null ? UNKNOWN : object;
    }
}
