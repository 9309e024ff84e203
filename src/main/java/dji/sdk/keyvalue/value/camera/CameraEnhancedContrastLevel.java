/*
 * Maps each contrast level to the integer code used in JSON, and find turns a code back into a
 * constant.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraEnhancedContrastLevel
        implements
        JNIProguardKeepTag {

    OFF(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    UNKNOWN(65535);

    /**
     * Cached once because values() builds a new array on every call.
     */
    private final static CameraEnhancedContrastLevel[] allValues = values();
    private int value;

    private CameraEnhancedContrastLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Scans the codes in order; an unmatched code such as 5 falls back to UNKNOWN, so callers
     * never get null.
     */
    public static CameraEnhancedContrastLevel find(int value) {
        CameraEnhancedContrastLevel[] array = allValues;
        CameraEnhancedContrastLevel object = null;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                object = array[i];
                break;
            }
        }
        return object == null ? UNKNOWN : object;
    }
}
