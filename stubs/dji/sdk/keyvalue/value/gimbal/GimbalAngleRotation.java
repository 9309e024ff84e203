package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value GimbalAngleRotation. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class GimbalAngleRotation implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static GimbalAngleRotation fromJson(String json) {
        try {
            new JSONObject(json);
            return new GimbalAngleRotation();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
