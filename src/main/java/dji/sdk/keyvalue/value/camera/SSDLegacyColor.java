/*
 * Maps legacy SSD color integer codes to named constants. value() gives a constant's code, and
 * find reverses it with a linear scan over the cached constants.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum SSDLegacyColor implements JNIProguardKeepTag {

    NONE(0),
    D_CINE_LIKE(44),
    D_LOG(45),
    D_COLOR_1(46),
    D_COLOR_2(47),
    D_COLOR_3(48),
    UNKNOWN(65535);

    private int value;

    SSDLegacyColor(int value) { this.value = value; }
    public int value() { return value; }
    /**
     * Overloads equals with an int parameter, so it compares codes and does not override
     * Object.equals.
     */
    public boolean equals(int _value) { return this.value == _value; }

    /**
     * values() returns a fresh array on each call, so it is cached once for find.
     */
    private static final SSDLegacyColor[] allValues = values();
    /**
     * Returns the first constant whose code matches, else UNKNOWN. Example: find(45) gives D_LOG,
     * find(1) gives UNKNOWN by fallback, and find(65535) gives UNKNOWN by a direct match.
     */
    public static SSDLegacyColor find(int _value) {
        SSDLegacyColor result = null;
        for (int i = 0; i < allValues.length; i ++) {
            if (allValues[i].equals(_value)) {
                result = allValues[i];
                break;
            }
        }
        return (result != null) ? result : UNKNOWN;
    }

}
