package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value LocationCoordinate2D: a latitude/longitude pair in degrees.
 */
public class LocationCoordinate2D implements DJIValue, JNIProguardKeepTag {
    Double latitude = 0.0;
    Double longitude = 0.0;

    public LocationCoordinate2D() {
    }

    public LocationCoordinate2D(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static LocationCoordinate2D fromJson(String jsonString) {
        LocationCoordinate2D value = new LocationCoordinate2D();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.latitude = json.getDouble("latitude");
            value.longitude = json.getDouble("longitude");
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
            if (latitude != null) {
                json.put("latitude", latitude);
            }
            if (longitude != null) {
                json.put("longitude", longitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
