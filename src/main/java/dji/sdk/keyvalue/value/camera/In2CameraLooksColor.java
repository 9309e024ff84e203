/*
 * Maps colour looks to integer codes; find returns the matching constant, or UNKNOWN when no code
 * matches.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum In2CameraLooksColor implements JNIProguardKeepTag {

    IN1_REC_709(34),//In1 Rec 709模式
    H1_CINE_D_LOG(1),//H1 Cine D-Log模式
    H1_REC_709(2),//H1 Rec 709模式
    UNKNOWN(65535)

    ;
    private int value = 0;
    In2CameraLooksColor(int value) {
        this.value = value;
    }
    public int value() {
        return this.value;
    }
    public boolean equals(int value) {
        return this.value == value;
    }
    private static final In2CameraLooksColor[] allValues = values();
    /**
     * Codes do not follow declaration order: find(34) returns IN1_REC_709 although it is declared
     * first, and find(0) returns UNKNOWN because no constant uses 0.
     */
    public static In2CameraLooksColor find(int value) {
        In2CameraLooksColor b = null;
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
