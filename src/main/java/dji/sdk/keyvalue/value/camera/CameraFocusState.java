/*
 * Lists the focus states with fixed integer codes and converts between them. value() gives an
 * entry's code, and find scans the entries to map a code back, falling back to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraFocusState  implements  JNIProguardKeepTag  {
    IDLE(0),								///< 待机
    FOCUSING(1),							///< 正在聚焦
    SUCCESSFUL(2),							///< 聚焦成功
    FAILED(3),								///< 聚焦失败
    UNKNOWN(65535);							///< UNKNOWN

    /**
     * Cached once because values() returns a new array on each call.
     */
    private static final CameraFocusState[] allValues = values();

    private int value;

    CameraFocusState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An overload taking an int, not an override of Object.equals; it compares codes.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraFocusState find(int value) {
        CameraFocusState elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        // No entry matched, e.g. find(7); find(2) instead stops at SUCCESSFUL, and find(65535)
        // matches UNKNOWN directly.
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
