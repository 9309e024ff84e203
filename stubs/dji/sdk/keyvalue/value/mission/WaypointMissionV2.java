package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value WaypointMissionV2: a waypoint v2 mission: its settings and waypoints.
 */
public class WaypointMissionV2 implements DJIValue, JNIProguardKeepTag {
    Integer missionIndex = 0;
    Integer totalLength = 0;
    Integer currentTotalLength = 0;
    Integer repeatTimes = 0;
    Double globalMaxSpeed = 0.0;
    Double globalCruiseSpeed = 0.0;
    Integer startIndex = 0;
    WaypointMissionV2FinishedAction finishedAction = WaypointMissionV2FinishedAction.UNKNOWN;
    WaypointMissionV2RCLostConnectionAction rcLostAction = WaypointMissionV2RCLostConnectionAction.UNKNOWN;
    WaypointMissionV2GotoFirstPointMode gotoFirstMode = WaypointMissionV2GotoFirstPointMode.UNKNOWN;
    List<WaypointV2> waypoints = new ArrayList<>();

    public WaypointMissionV2() {
    }

    public WaypointMissionV2(Integer missionIndex, Integer totalLength, Integer currentTotalLength, Integer repeatTimes, Double globalMaxSpeed, Double globalCruiseSpeed, Integer startIndex, WaypointMissionV2FinishedAction finishedAction, WaypointMissionV2RCLostConnectionAction rcLostAction, WaypointMissionV2GotoFirstPointMode gotoFirstMode, List<WaypointV2> waypoints) {
        this.missionIndex = missionIndex;
        this.totalLength = totalLength;
        this.currentTotalLength = currentTotalLength;
        this.repeatTimes = repeatTimes;
        this.globalMaxSpeed = globalMaxSpeed;
        this.globalCruiseSpeed = globalCruiseSpeed;
        this.startIndex = startIndex;
        this.finishedAction = finishedAction;
        this.rcLostAction = rcLostAction;
        this.gotoFirstMode = gotoFirstMode;
        this.waypoints = waypoints;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static WaypointMissionV2 fromJson(String jsonString) {
        WaypointMissionV2 value = new WaypointMissionV2();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.missionIndex = json.getInt("missionIndex");
            value.totalLength = json.getInt("totalLength");
            value.currentTotalLength = json.getInt("currentTotalLength");
            value.repeatTimes = json.getInt("repeatTimes");
            value.globalMaxSpeed = json.getDouble("globalMaxSpeed");
            value.globalCruiseSpeed = json.getDouble("globalCruiseSpeed");
            value.startIndex = json.getInt("startIndex");
            // These three enums list only UNKNOWN in this stub, while the SDK's name the real
            // finish, lost-link and go-to-first-point choices, so every code read here becomes
            // UNKNOWN and toJson writes 0xFFFF for any that is not null.
            value.finishedAction = WaypointMissionV2FinishedAction.find(json.getInt("finishedAction"));
            value.rcLostAction = WaypointMissionV2RCLostConnectionAction.find(json.getInt("rcLostAction"));
            value.gotoFirstMode = WaypointMissionV2GotoFirstPointMode.find(json.getInt("gotoFirstMode"));
            JSONArray waypointsArray = json.getJSONArray("waypoints");
            for (int i = 0; i < waypointsArray.length(); i++) {
                value.waypoints.add(WaypointV2.fromJson(waypointsArray.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Null fields are left out.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (missionIndex != null) {
                json.put("missionIndex", missionIndex);
            }
            if (totalLength != null) {
                json.put("totalLength", totalLength);
            }
            if (currentTotalLength != null) {
                json.put("currentTotalLength", currentTotalLength);
            }
            if (repeatTimes != null) {
                json.put("repeatTimes", repeatTimes);
            }
            if (globalMaxSpeed != null) {
                json.put("globalMaxSpeed", globalMaxSpeed);
            }
            if (globalCruiseSpeed != null) {
                json.put("globalCruiseSpeed", globalCruiseSpeed);
            }
            if (startIndex != null) {
                json.put("startIndex", startIndex);
            }
            if (finishedAction != null) {
                json.put("finishedAction", finishedAction.value());
            }
            if (rcLostAction != null) {
                json.put("rcLostAction", rcLostAction.value());
            }
            if (gotoFirstMode != null) {
                json.put("gotoFirstMode", gotoFirstMode.value());
            }
            if (waypoints != null) {
                JSONArray array = new JSONArray();
                for (WaypointV2 item : waypoints) {
                    array.put(item.toJson());
                }
                json.put("waypoints", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setMissionIndex(Integer missionIndex) {
        this.missionIndex = missionIndex;
    }

    public void setTotalLength(Integer totalLength) {
        this.totalLength = totalLength;
    }

    public void setCurrentTotalLength(Integer currentTotalLength) {
        this.currentTotalLength = currentTotalLength;
    }

    public void setRepeatTimes(Integer repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setGlobalMaxSpeed(Double globalMaxSpeed) {
        this.globalMaxSpeed = globalMaxSpeed;
    }

    public void setGlobalCruiseSpeed(Double globalCruiseSpeed) {
        this.globalCruiseSpeed = globalCruiseSpeed;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setFinishedAction(WaypointMissionV2FinishedAction finishedAction) {
        this.finishedAction = finishedAction;
    }

    public void setRcLostAction(WaypointMissionV2RCLostConnectionAction rcLostAction) {
        this.rcLostAction = rcLostAction;
    }

    public void setGotoFirstMode(WaypointMissionV2GotoFirstPointMode gotoFirstMode) {
        this.gotoFirstMode = gotoFirstMode;
    }
}
