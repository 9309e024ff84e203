/*
 * Drives a waypoint V2 mission on one product and device through the native layer. loadMission
 * serializes a mission to JSON and passes it over synchronously. Each action method sends one
 * action type and delivers the native int result back on the UI thread. The connection flag set by
 * updateProductConnection gates only uploadMission; the other actions are sent whatever it holds.
 * Product and device ids are fixed at construction and default to 0.
 */
package dji.mission.waypointv2;

import androidx.annotation.NonNull;

import dji.mission.jni.JNIWaypointV2;
import dji.sdk.common.CallBack;
import dji.sdk.keyvalue.value.mission.WaypointMissionV2;
import dji.sdk.utils.SDKUtil;

public class DJIWaypointV2Manager {
    /**
     * Result handed to the upload callback, with no native call made, when the manager was last
     * told the product is disconnected.
     */
    public static final int ERROR_DISCONNECT = -2147483643;
    private int mProductId;
    private int mDeviceId;
    /**
     * Starts false, so uploadMission reports ERROR_DISCONNECT until updateProductConnection(true)
     * has been called.
     */
    private boolean mConnected = false;

    public DJIWaypointV2Manager() {
        // Chains through the one-argument constructor to the two-argument one, so both product and
        // device id become 0.
        this(0);
    }

    public DJIWaypointV2Manager(int productId) {
        this(productId, 0);
    }

    public DJIWaypointV2Manager(int productId, int deviceId) {
        mProductId = productId;
        mDeviceId = deviceId;
    }

    public void updateProductConnection(boolean isConnect) {
        mConnected = isConnect;
    }

    /**
     * Converts the mission with toJson and passes its string form to the native loader; the int
     * result comes back directly on the calling thread.
     */
    public int loadMission(@NonNull WaypointMissionV2 mission) {
        return JNIWaypointV2.loadWaypointMission(mProductId, mDeviceId, mission.toJson().toString());
    }

    public void uploadMission(final CallBack<Integer> callback) {
        // When disconnected, the callback runs synchronously on the caller's thread instead of
        // being posted to the UI thread like native results.
        if (!mConnected) {
            if (callback != null) {
                callback.invoke(ERROR_DISCONNECT);
            }
            return;
        }
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.UPLOAD_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }

    public void downloadMission(final CallBack<Integer> callback) {
        // Unlike uploadMission, this action is sent without checking the connection flag.
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.DOWNLOAD_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }

    public void startMission(final CallBack<Integer> callback) {
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.START_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }

    public void stopMission(final CallBack<Integer> callback) {
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.STOP_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }

    public void pauseMission(final CallBack<Integer> callback) {
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.PAUSE_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }

    public void resumeMission(final CallBack<Integer> callback) {
        JNIWaypointV2.performWaypointMissionAction(mProductId, mDeviceId
                , JNIWaypointV2.WaypointMissionActionType.RESUME_MISSION
                , result -> SDKUtil.runOnUIThread(() -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }));
    }
}
