package dji.mission;

/**
 * Stand-in for the SDK's mission manager, which DJISDKManager creates on initialize. Waypoint
 * missions go through DJIWaypointV2Manager.
 */
public class DJIMissionManager {
    private static final DJIMissionManager sInstance = new DJIMissionManager();

    public static DJIMissionManager getInstance() {
        return sInstance;
    }
}
