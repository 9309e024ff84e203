package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum WaypointMissionV2GotoFirstPointMode: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum WaypointMissionV2GotoFirstPointMode implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final WaypointMissionV2GotoFirstPointMode[] allValues = values();
    private final int value;

    WaypointMissionV2GotoFirstPointMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static WaypointMissionV2GotoFirstPointMode find(int value) {
        for (WaypointMissionV2GotoFirstPointMode item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
