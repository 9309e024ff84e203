/*
 * Maps the field-of-view settings to integer codes 0 to 2, plus UNKNOWN at 65535, and decodes a
 * code with find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraFOV
        implements
        JNIProguardKeepTag {

    SUPER_WIDE(0),
    NORMAL(1),
    LINEAR(2),
    UNKNOWN(65535);

    /**
     * Cached once because values() returns a fresh copy on each call.
     */
    private final static CameraFOV[] allValues = values();
    private int value;

    private CameraFOV(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Scans the cached array for a matching code; find(3) matches nothing and returns UNKNOWN.
     */
    public static CameraFOV find(int value) {
        CameraFOV[] array = allValues;
        CameraFOV object = null;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                object = array[i];
                break;
            }
        }
        return object == null ? UNKNOWN : object;
    }
}
