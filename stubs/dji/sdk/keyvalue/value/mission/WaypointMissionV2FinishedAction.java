package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum WaypointMissionV2FinishedAction: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum WaypointMissionV2FinishedAction implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final WaypointMissionV2FinishedAction[] allValues = values();
    private final int value;

    WaypointMissionV2FinishedAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static WaypointMissionV2FinishedAction find(int value) {
        for (WaypointMissionV2FinishedAction item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
