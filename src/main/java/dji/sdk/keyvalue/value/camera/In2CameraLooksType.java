/*
 * Maps look types to integer codes; find returns the matching constant, or UNKNOWN for any other
 * code.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum In2CameraLooksType implements JNIProguardKeepTag {

    STANDARD(0),//日常模式
    D_LOG(1),//D-Log模式
    UNKNOWN(65535)

    ;
    private int value = 0;
    In2CameraLooksType(int value) {
        this.value = value;
    }
    public int value() {
        return this.value;
    }
    public boolean equals(int value) {
        return this.value == value;
    }
    private static final In2CameraLooksType[] allValues = values();
    /**
     * Linear scan over the cached array: find(1) returns D_LOG, while find(2) returns UNKNOWN, so
     * the result is never null.
     */
    public static In2CameraLooksType find(int value) {
        In2CameraLooksType b = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                b = allValues[i];
                break;
            }
        }
        if (b == null) {
          b = UNKNOWN;
        }
        return b;
    }
}
