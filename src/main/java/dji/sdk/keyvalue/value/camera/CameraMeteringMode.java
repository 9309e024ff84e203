/*
 * Lists the metering modes with fixed integer codes. value() reads a mode's code, and find turns a
 * code back into a mode by scanning the entries, defaulting to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraMeteringMode implements JNIProguardKeepTag {
    CENTER(0),								///< 中心点测光
    AVERAGE(1),								///< 均值测光
    SPOT(2),								///< 点测光
    UNKNOWN(65535);							///< UNKNOWN

    /**
     * Cached so that find does not pay for a new array from values() on every call.
     */
    private static final CameraMeteringMode[] allValues = values();

    private int value;

    CameraMeteringMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An overload taking an int code, not Object.equals.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraMeteringMode find(int value) {
        CameraMeteringMode elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        // Reached when nothing matched: find(5) gives UNKNOWN, while find(2) returns SPOT.
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
