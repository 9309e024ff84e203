package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value GimbalJoystickSettings. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class GimbalJoystickSettings implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static GimbalJoystickSettings fromJson(String json) {
        try {
            new JSONObject(json);
            return new GimbalJoystickSettings();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
