package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value LocationCoordinate3D. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class LocationCoordinate3D implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static LocationCoordinate3D fromJson(String json) {
        try {
            new JSONObject(json);
            return new LocationCoordinate3D();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
