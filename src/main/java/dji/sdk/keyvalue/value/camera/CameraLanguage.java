/*
 * Lists the language entries with fixed integer codes. value() gives an entry's code, and find
 * maps a code back by scanning the entries, returning UNKNOWN for any code not listed.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraLanguage  implements  JNIProguardKeepTag  {
    CHI_SIMP(0),							///< 简体中文
    CHI_TRADI(1),							///< 繁体中文
    ENG(2),									///< 英文
    GERM(3),								///< 德文
    KOREAN(4),								///< 韩文
    JAPAN(5),								///< 日文
    UNKNOWN(65535);							///< UNKNOWN

    /**
     * Cached because values() builds a new array on every call, and find reads this array on each
     * lookup.
     */
    private static final CameraLanguage[] allValues = values();

    private int value;

    CameraLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Overloads equals with an int code; it does not override Object.equals.
     */
    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraLanguage find(int value) {
        CameraLanguage elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        // Reached when the scan finds no match: find(6) gives UNKNOWN, whereas find(4) stops at
        // KOREAN.
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
