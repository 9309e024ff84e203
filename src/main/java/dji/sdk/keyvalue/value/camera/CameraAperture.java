package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Maps aperture constants to fixed integer codes and back: value() gives the code of a constant,
 * and find gives the constant for a code. Codes rise down the list, from 160 for F1_6 to 3200 for
 * F32, with UNKNOWN at 65535.
 */
public enum CameraAperture implements JNIProguardKeepTag {
    F1_6(160), 
    F1_7(170), 
    F1_8(180),
    F2(200), 
    F2_2(220), 
    F2_4(240), 
    F2_5(250), 
    F2_8(280),
    F3_2(320), 
    F3_4(340), 
    F3_5(350),
    F4(400), 
    F4_5(450), 
    F4_8(480), 
    F5(500), 
    F5_6(560),
    F6_3(630), 
    F6_8(680), 
    F7_1(710),
    F8(800), 
    F9(900), 
    F9_5(950), 
    F9_6(960), 
    F10(1000),
    F11(1100),  
    F13(1300), 
    F14(1400),
    F16(1600),
    F18(1800), 
    F19(1900), 
    F20(2000),
    F22(2200), 
    F27(2700), 
    F32(3200), 
    UNKNOWN(65535),    
    ;

    private int value;

    private CameraAperture(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Overloads rather than overrides Object.equals and compares only the stored code, so
     * F2_8.equals(280) is true.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Cached once, because values() returns a new array on each call.
     */
    private static final CameraAperture[] allValues = values();
    public static CameraAperture find(int value) {
        CameraAperture result = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                result = allValues[i];
                break;
            }
        }

        // A code with no match, such as 190, passes the whole scan and comes back as UNKNOWN, so
        // find never returns null.
        if (result == null) {
            result = UNKNOWN;
        }

        return result;
    }

}
