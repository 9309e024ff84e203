package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum WaypointTurnMode: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum WaypointTurnMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final WaypointTurnMode[] allValues = values();
    private final int value;

    WaypointTurnMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static WaypointTurnMode find(int value) {
        for (WaypointTurnMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
