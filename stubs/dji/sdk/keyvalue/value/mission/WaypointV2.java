package dji.sdk.keyvalue.value.mission;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value WaypointV2: one waypoint of a waypoint v2 mission.
 */
public class WaypointV2 implements DJIValue, JNIProguardKeepTag {
    LocationCoordinate2D location;
    Double altitude = 0.0;
    WaypointV2Type type = WaypointV2Type.UNKNOWN;
    Double dampingDistance = 0.0;
    WaypointV2YawMode yawMode = WaypointV2YawMode.UNKNOWN;
    Double yawTurnAngle = 0.0;
    WaypointTurnMode yawTurnMode = WaypointTurnMode.UNKNOWN;
    LocationCoordinate2D poiLocation;
    Double poiAltitude = 0.0;
    Long localCruiseSpeed = 0L;
    Long localMaxSpeed = 0L;

    public WaypointV2() {
    }

    public WaypointV2(LocationCoordinate2D location, Double altitude, WaypointV2Type type, Double dampingDistance, WaypointV2YawMode yawMode, Double yawTurnAngle, WaypointTurnMode yawTurnMode, LocationCoordinate2D poiLocation, Double poiAltitude, Long localCruiseSpeed, Long localMaxSpeed) {
        this.location = location;
        this.altitude = altitude;
        this.type = type;
        this.dampingDistance = dampingDistance;
        this.yawMode = yawMode;
        this.yawTurnAngle = yawTurnAngle;
        this.yawTurnMode = yawTurnMode;
        this.poiLocation = poiLocation;
        this.poiAltitude = poiAltitude;
        this.localCruiseSpeed = localCruiseSpeed;
        this.localMaxSpeed = localMaxSpeed;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static WaypointV2 fromJson(String jsonString) {
        WaypointV2 value = new WaypointV2();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.location = LocationCoordinate2D.fromJson(json.getJSONObject("location").toString());
            value.altitude = json.getDouble("altitude");
            value.type = WaypointV2Type.find(json.getInt("type"));
            value.dampingDistance = json.getDouble("dampingDistance");
            value.yawMode = WaypointV2YawMode.find(json.getInt("yawMode"));
            value.yawTurnAngle = json.getDouble("yawTurnAngle");
            // WaypointTurnMode lists only UNKNOWN in this stub, unlike the SDK's, so any yaw turn
            // code read here becomes UNKNOWN and toJson writes 0xFFFF unless the field is null.
            value.yawTurnMode = WaypointTurnMode.find(json.getInt("yawTurnMode"));
            value.poiLocation = LocationCoordinate2D.fromJson(json.getJSONObject("poiLocation").toString());
            value.poiAltitude = json.getDouble("poiAltitude");
            value.localCruiseSpeed = json.getLong("localCruiseSpeed");
            value.localMaxSpeed = json.getLong("localMaxSpeed");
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
            if (type != null) {
                json.put("type", type.value());
            }
            if (dampingDistance != null) {
                json.put("dampingDistance", dampingDistance);
            }
            if (yawMode != null) {
                json.put("yawMode", yawMode.value());
            }
            if (yawTurnAngle != null) {
                json.put("yawTurnAngle", yawTurnAngle);
            }
            if (yawTurnMode != null) {
                json.put("yawTurnMode", yawTurnMode.value());
            }
            if (poiLocation != null) {
                json.put("poiLocation", poiLocation.toJson());
            }
            if (poiAltitude != null) {
                json.put("poiAltitude", poiAltitude);
            }
            if (localCruiseSpeed != null) {
                json.put("localCruiseSpeed", localCruiseSpeed);
            }
            if (localMaxSpeed != null) {
                json.put("localMaxSpeed", localMaxSpeed);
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

    public void setType(WaypointV2Type type) {
        this.type = type;
    }

    public void setDampingDistance(Double dampingDistance) {
        this.dampingDistance = dampingDistance;
    }

    public void setYawMode(WaypointV2YawMode yawMode) {
        this.yawMode = yawMode;
    }

    public void setYawTurnAngle(Double yawTurnAngle) {
        this.yawTurnAngle = yawTurnAngle;
    }

    public void setYawTurnMode(WaypointTurnMode yawTurnMode) {
        this.yawTurnMode = yawTurnMode;
    }

    public void setPoiLocation(LocationCoordinate2D poiLocation) {
        this.poiLocation = poiLocation;
    }

    public void setPoiAltitude(Double poiAltitude) {
        this.poiAltitude = poiAltitude;
    }

    public void setLocalCruiseSpeed(Long localCruiseSpeed) {
        this.localCruiseSpeed = localCruiseSpeed;
    }

    public void setLocalMaxSpeed(Long localMaxSpeed) {
        this.localMaxSpeed = localMaxSpeed;
    }
}
