/*
 * Maps each thermal custom external scene profile to a fixed integer code and back, falling back
 * to UNKNOWN for codes with no match.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Thermal custom external scene settings
 */
public enum ThermalCustomExternalSceneSettings implements JNIProguardKeepTag {
    PROFILE1(0),
    PROFILE2(1),
    PROFILE3(2),
    UNKNOWN(65535);

    private int value;
    /**
     * Cached once because values() returns a new array on each call, and find scans it on every
     * lookup.
     */
    private static final ThermalCustomExternalSceneSettings[] allValues = values();

    private ThermalCustomExternalSceneSettings(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * An overload that compares the integer code; it does not override Object.equals.
     */
    public boolean equals(int i) {
        return this.value == i;
    }

    /**
     * Linear scan over the cached values: find(1) gives PROFILE2, and find(7) gives UNKNOWN, so
     * the result is never null.
     */
    public static ThermalCustomExternalSceneSettings find(int i) {
        ThermalCustomExternalSceneSettings ret = null;
        for (int j = 0; j < allValues.length; ++j) {
            if (allValues[j].equals(i)) {
                ret = allValues[j];
                break;
            }
        }

        return ret != null ? ret : UNKNOWN;
    }
}
