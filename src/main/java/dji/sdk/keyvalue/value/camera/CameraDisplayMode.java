package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Gives the display modes VISUAL_ONLY, THERMAL_ONLY, PIP and MSX the codes 0 to 3, and find maps
 * codes back to constants. Any unmatched code, such as 5, resolves to UNKNOWN (65535).
 */
public enum CameraDisplayMode implements JNIProguardKeepTag {
    VISUAL_ONLY(0), 
    THERMAL_ONLY(1), 
    PIP(2), 
    MSX(3), 
    UNKNOWN(65535),    
    ;

    private int value;

    private CameraDisplayMode(int value) {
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

    private static final CameraDisplayMode[] allValues = values();
    public static CameraDisplayMode find(int value) {
        CameraDisplayMode result = null;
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
