package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Gives the crop modes AUTO, FULLFRAME and S35 the codes 0, 1 and 2, and find turns a code back
 * into its constant. Any other code, such as 3, resolves to UNKNOWN (65535).
 */
public enum CameraCropMode implements JNIProguardKeepTag {
    AUTO(0), 
    FULLFRAME(1), 
    S35(2), 
    UNKNOWN(65535),    
    ;

    private int value;

    private CameraCropMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * This int overload is what find compares against.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    /**
     * Cached, because values() makes a new array on each call.
     */
    private static final CameraCropMode[] allValues = values();
    public static CameraCropMode find(int value) {
        CameraCropMode result = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                result = allValues[i];
                break;
            }
        }

        if (result == null) {
            result = UNKNOWN;
        }

        return result;
    }

}
