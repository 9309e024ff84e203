package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Gives the beauty levels OFF, LOW, MID and HIGH the codes 0 to 3, and find maps a code back to
 * its constant. Any other code, such as 4 or -1, resolves to UNKNOWN (65535).
 */
public enum CameraBeautyLevel implements JNIProguardKeepTag {
    OFF(0), 
    LOW(1), 
    MID(2), 
    HIGH(3), 
    UNKNOWN(65535),    
    ;

    private int value;

    private CameraBeautyLevel(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * This int overload is what find compares against. It checks only the stored code.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    private static final CameraBeautyLevel[] allValues = values();
    public static CameraBeautyLevel find(int value) {
        CameraBeautyLevel result = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                result = allValues[i];
                break;
            }
        }

        // This fallback means find never returns null.
        if (result == null) {
            result = UNKNOWN;
        }

        return result;
    }

}
