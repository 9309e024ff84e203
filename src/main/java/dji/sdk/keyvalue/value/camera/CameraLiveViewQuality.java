/*
 * Lists live view quality levels with integer codes 0 to 2, plus UNKNOWN at 65535. value() returns
 * a level's code, and find maps a code back by a linear scan.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraLiveViewQuality  implements  JNIProguardKeepTag  {
    NORMAL(0),								///< 普通模式
    FINE(1),								///< 精细模式
    SFINE(2),								///< 最精细模式
    UNKNOWN(65535);							///< UNKNOWN

    /**
     * Kept once because values() returns a fresh copy on each call.
     */
    private static final CameraLiveViewQuality[] allValues = values();

    private int value;

    CameraLiveViewQuality(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An int overload used by find; Object.equals is untouched.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraLiveViewQuality find(int value) {
        CameraLiveViewQuality elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        // No level matched: find(3) gives UNKNOWN, while find(1) stops at FINE.
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
