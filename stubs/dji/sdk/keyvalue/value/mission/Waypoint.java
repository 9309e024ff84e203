package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value Waypoint: one waypoint of a waypoint mission.
 */
public class Waypoint implements DJIValue, JNIProguardKeepTag {
    LocationCoordinate2D location;
    Double altitude = 0.0;
    WaypointTurnMode turnMode = WaypointTurnMode.UNKNOWN;
    Integer heading = 0;
    Double gimbalPitch = 0.0;
    Integer actionRepeatTimes = 0;
    Integer actionTimeoutInSeconds = 0;
    Double cornerRadiusInMeters = 0.0;
    Double speed = 0.0;
    Double shootPhotoTimeInterval = 0.0;
    Double shootPhotoDistanceInterval = 0.0;
    List<WaypointAction> waypointActions = new ArrayList<>();

    public Waypoint() {
    }

    public Waypoint(LocationCoordinate2D location, Double altitude, WaypointTurnMode turnMode, Integer heading, Double gimbalPitch, Integer actionRepeatTimes, Integer actionTimeoutInSeconds, Double cornerRadiusInMeters, Double speed, Double shootPhotoTimeInterval, Double shootPhotoDistanceInterval, List<WaypointAction> waypointActions) {
        this.location = location;
        this.altitude = altitude;
        this.turnMode = turnMode;
        this.heading = heading;
        this.gimbalPitch = gimbalPitch;
        this.actionRepeatTimes = actionRepeatTimes;
        this.actionTimeoutInSeconds = actionTimeoutInSeconds;
        this.cornerRadiusInMeters = cornerRadiusInMeters;
        this.speed = speed;
        this.shootPhotoTimeInterval = shootPhotoTimeInterval;
        this.shootPhotoDistanceInterval = shootPhotoDistanceInterval;
        this.waypointActions = waypointActions;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static Waypoint fromJson(String jsonString) {
        Waypoint value = new Waypoint();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.location = LocationCoordinate2D.fromJson(json.getJSONObject("location").toString());
            value.altitude = json.getDouble("altitude");
            // Any turn-mode code other than UNKNOWN's 0xFFFF finds UNKNOWN here, because this
            // stub's WaypointTurnMode lists no turn modes, unlike the SDK's, which names the
            // clockwise and counterclockwise turns.
            value.turnMode = WaypointTurnMode.find(json.getInt("turnMode"));
            value.heading = json.getInt("heading");
            value.gimbalPitch = json.getDouble("gimbalPitch");
            value.actionRepeatTimes = json.getInt("actionRepeatTimes");
            value.actionTimeoutInSeconds = json.getInt("actionTimeoutInSeconds");
            value.cornerRadiusInMeters = json.getDouble("cornerRadiusInMeters");
            value.speed = json.getDouble("speed");
            value.shootPhotoTimeInterval = json.getDouble("shootPhotoTimeInterval");
            value.shootPhotoDistanceInterval = json.getDouble("shootPhotoDistanceInterval");
            JSONArray waypointActionsArray = json.getJSONArray("waypointActions");
            for (int i = 0; i < waypointActionsArray.length(); i++) {
                value.waypointActions.add(WaypointAction.fromJson(waypointActionsArray.getJSONObject(i).toString()));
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
            if (location != null) {
                json.put("location", location.toJson());
            }
            if (altitude != null) {
                json.put("altitude", altitude);
            }
            if (turnMode != null) {
                json.put("turnMode", turnMode.value());
            }
            if (heading != null) {
                json.put("heading", heading);
            }
            if (gimbalPitch != null) {
                json.put("gimbalPitch", gimbalPitch);
            }
            if (actionRepeatTimes != null) {
                json.put("actionRepeatTimes", actionRepeatTimes);
            }
            if (actionTimeoutInSeconds != null) {
                json.put("actionTimeoutInSeconds", actionTimeoutInSeconds);
            }
            if (cornerRadiusInMeters != null) {
                json.put("cornerRadiusInMeters", cornerRadiusInMeters);
            }
            if (speed != null) {
                json.put("speed", speed);
            }
            if (shootPhotoTimeInterval != null) {
                json.put("shootPhotoTimeInterval", shootPhotoTimeInterval);
            }
            if (shootPhotoDistanceInterval != null) {
                json.put("shootPhotoDistanceInterval", shootPhotoDistanceInterval);
            }
            if (waypointActions != null) {
                JSONArray array = new JSONArray();
                for (WaypointAction item : waypointActions) {
                    array.put(item.toJson());
                }
                json.put("waypointActions", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setLocation(LocationCoordinate2D location) {
        this.location = location;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setTurnMode(WaypointTurnMode turnMode) {
        this.turnMode = turnMode;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public void setGimbalPitch(Double gimbalPitch) {
        this.gimbalPitch = gimbalPitch;
    }

    public void setActionRepeatTimes(Integer actionRepeatTimes) {
        this.actionRepeatTimes = actionRepeatTimes;
    }

    public void setActionTimeoutInSeconds(Integer actionTimeoutInSeconds) {
        this.actionTimeoutInSeconds = actionTimeoutInSeconds;
    }

    public void setCornerRadiusInMeters(Double cornerRadiusInMeters) {
        this.cornerRadiusInMeters = cornerRadiusInMeters;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setShootPhotoTimeInterval(Double shootPhotoTimeInterval) {
        this.shootPhotoTimeInterval = shootPhotoTimeInterval;
    }

    public void setShootPhotoDistanceInterval(Double shootPhotoDistanceInterval) {
        this.shootPhotoDistanceInterval = shootPhotoDistanceInterval;
    }

    public void setWaypointActions(List<WaypointAction> waypointActions) {
        this.waypointActions = waypointActions;
    }
}
