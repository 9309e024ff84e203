/*
 * find scans a cached values() array in declared order, so find(2) gives TYPE_VERTICAL.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum CameraPanoType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum CameraPanoType implements JNIProguardKeepTag {
    TYPE_360AUTO(0),
    TYPE_BALL(1),
    TYPE_VERTICAL(2),
    TYPE_CYLINDRICAL(3),
    UNKNOWN(0xFFFF);

    private static final CameraPanoType[] allValues = values();
    private final int value;

    CameraPanoType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static CameraPanoType find(int value) {
        for (CameraPanoType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
