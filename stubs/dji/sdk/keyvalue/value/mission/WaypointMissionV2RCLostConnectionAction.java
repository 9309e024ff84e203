package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum WaypointMissionV2RCLostConnectionAction: only UNKNOWN, the default its callers give.
 * Unlisted codes find UNKNOWN.
 */
public enum WaypointMissionV2RCLostConnectionAction implements JNIProguardKeepTag {
    /**
     * The SDK enum also lists real lost-link actions; their codes all find UNKNOWN here.
     */
    UNKNOWN(0xFFFF);

    private static final WaypointMissionV2RCLostConnectionAction[] allValues = values();
    private final int value;

    WaypointMissionV2RCLostConnectionAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static WaypointMissionV2RCLostConnectionAction find(int value) {
        for (WaypointMissionV2RCLostConnectionAction item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
