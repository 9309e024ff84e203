package dji.mission.jni;

import dji.jni.CameraDevice;
import dji.sdk.common.CallBack;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.mission.WaypointMissionV2;

/**
 * Stand-in for the native waypoint v2 calls, answered by the stand-in camera on its thread. It
 * holds one loaded mission and one uploaded mission: upload takes the loaded one, download brings
 * the uploaded one back, start runs it, pause and resume hold it, stop ends it; a disconnect clears
 * them. An action out of turn answers the matching DJIErrorCode; every call fails with
 * MISSION_WAYPOINT_DISCONNECTED when the product is not connected.
 */
public class JNIWaypointV2 {
    public enum WaypointMissionActionType {
        UPLOAD_MISSION,
        DOWNLOAD_MISSION,
        START_MISSION,
        STOP_MISSION,
        PAUSE_MISSION,
        RESUME_MISSION
    }

    private enum State {
        IDLE, EXECUTING, PAUSED
    }

    private static String sLoaded;
    private static String sUploaded;
    private static State sState = State.IDLE;

    /**
     * Called by the camera when it disconnects; a disconnected camera keeps no mission.
     */
    public static synchronized void onProductDisconnected() {
        sLoaded = null;
        sUploaded = null;
        sState = State.IDLE;
    }

    /**
     * Returns 0, or MISSION_WAYPOINT_MISSION_PARAMETERS_INVALID when the mission JSON does not parse.
     */
    public static synchronized int loadWaypointMission(int productId, int deviceId, String missionJson) {
        if (!CameraDevice.addresses(productId)) {
            return DJIErrorCode.MISSION_WAYPOINT_DISCONNECTED.value();
        }
        if (WaypointMissionV2.fromJson(missionJson) == null) {
            return DJIErrorCode.MISSION_WAYPOINT_MISSION_PARAMETERS_INVALID.value();
        }
        sLoaded = missionJson;
        return 0;
    }

    public static void performWaypointMissionAction(int productId, int deviceId, WaypointMissionActionType type,
                                                    CallBack<Integer> callback) {
        CameraDevice.worker.execute(() -> callback.invoke(CameraDevice.addresses(productId)
                ? perform(type).value() : DJIErrorCode.MISSION_WAYPOINT_DISCONNECTED.value()));
    }

    private static synchronized DJIErrorCode perform(WaypointMissionActionType type) {
        switch (type) {
            case UPLOAD_MISSION:
                if (sLoaded == null) {
                    return DJIErrorCode.MISSION_WAYPOINT_NULL_MISSION;
                }
                if (sState != State.IDLE) {
                    return DJIErrorCode.MISSION_WAYPOINT_UPLOADING_WAYPOINT;
                }
                sUploaded = sLoaded;
                return DJIErrorCode.NO_ERROR;
            case DOWNLOAD_MISSION:
                if (sUploaded == null) {
                    return DJIErrorCode.MISSION_WAYPOINT_WAYPOINT_MISSION_INFO_NOT_UPLOADED;
                }
                sLoaded = sUploaded;
                return DJIErrorCode.NO_ERROR;
            case START_MISSION:
                if (sUploaded == null) {
                    return DJIErrorCode.MISSION_WAYPOINT_WAYPOINT_MISSION_INFO_NOT_UPLOADED;
                }
                return move(State.IDLE, State.EXECUTING, DJIErrorCode.MISSION_WAYPOINT_ALREADY_STARTED);
            case PAUSE_MISSION:
                return move(State.EXECUTING, State.PAUSED, DJIErrorCode.MISSION_WAYPOINT_WAYPOINT_NOT_RUNNING);
            case RESUME_MISSION:
                return move(State.PAUSED, State.EXECUTING, DJIErrorCode.MISSION_WAYPOINT_MISSION_RESUME_FAILED);
            default:
                return sState == State.IDLE ? DJIErrorCode.MISSION_WAYPOINT_WAYPOINT_NOT_RUNNING : move(sState, State.IDLE, null);
        }
    }

    private static DJIErrorCode move(State from, State to, DJIErrorCode otherwise) {
        if (sState != from) {
            return otherwise;
        }
        sState = to;
        return DJIErrorCode.NO_ERROR;
    }
}
