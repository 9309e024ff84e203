/*
 * Maps the gimbal following-speed settings to the integer codes they are exchanged as. find turns
 * a code back into a constant and falls back to UNKNOWN when no code matches.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum GimbalFollowingSpeed implements JNIProguardKeepTag {

    FAST(0),
    MEDIUM(1),
    SLOW(2),
    CUSTOM(3),
    UNKNOWN(65535);

    /**
     * Cached once because values() builds a new array on every call, and find scans this copy each
     * time.
     */
    private static final GimbalFollowingSpeed[] allValues = values();
    private int value;

    private GimbalFollowingSpeed(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int equalValue) {
        return this.value == equalValue;
    }

    public static GimbalFollowingSpeed find(int type) {
        GimbalFollowingSpeed result = null;

        for (int i = 0; i < allValues.length; ++i) {
            if (allValues[i].equals(type)) {
                result = allValues[i];
                break;
            }
        }

        // Unmatched codes never yield null: find(2) gives SLOW and find(7) gives UNKNOWN.
        return result == null ? UNKNOWN : result;
    }
}
