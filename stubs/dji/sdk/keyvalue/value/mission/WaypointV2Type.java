package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum WaypointV2Type: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum WaypointV2Type implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final WaypointV2Type[] allValues = values();
    private final int value;

    WaypointV2Type(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static WaypointV2Type find(int value) {
        for (WaypointV2Type item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
