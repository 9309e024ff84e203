/*
 * Maps license initialisation states to integer codes; find turns a code back into a constant and
 * falls back to UNKNOWN for codes that are not listed.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum In2CameraLicenseInitStatus implements JNIProguardKeepTag {

    INITIALIZING(0),//初始化中
    INITIALIZED(1),//初始化成功
    INITIALIZE_FAILURE(2),//初始化失败
    UNKNOWN(65535)

    ;
    private int value = 0;
    In2CameraLicenseInitStatus(int value) {
        this.value = value;
    }
    public int value() {
        return this.value;
    }
    public boolean equals(int value) {
        return this.value == value;
    }
    /**
     * values() is cached once because it returns a new array on each call; find(1) gives
     * INITIALIZED, while find(7) matches nothing and gives UNKNOWN, so find never returns null.
     */
    private static final In2CameraLicenseInitStatus[] allValues = values();
    public static In2CameraLicenseInitStatus find(int value) {
        In2CameraLicenseInitStatus b = null;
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
