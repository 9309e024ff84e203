/*
 * Maps thermal action integer codes to named constants. value() gives the code, and find does a
 * linear reverse lookup that falls back to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum ThermalAction implements JNIProguardKeepTag {

    RESERVED(0),
    CLOSING_WIFI(1),
    UNKNOWN(65535);

    private int value;

    ThermalAction(int value) { this.value = value; }
    public int value() { return value; }
    /**
     * Int overload that compares codes. It does not override Object.equals.
     */
    public boolean equals(int _value) { return this.value == _value; }

    private static final ThermalAction[] allValues = values();
    /**
     * Example: find(1) gives CLOSING_WIFI, find(0) gives RESERVED, and find(2) matches nothing and
     * gives UNKNOWN.
     */
    public static ThermalAction find(int _value) {
        ThermalAction result = null;
        for (int i = 0; i < allValues.length; i ++) {
            if (allValues[i].equals(_value)) {
                result = allValues[i];
                break;
            }
        }
        return (result != null) ? result : UNKNOWN;
    }

}
