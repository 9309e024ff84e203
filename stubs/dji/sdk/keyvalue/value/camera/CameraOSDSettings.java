package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value CameraOSDSettings. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class CameraOSDSettings implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static CameraOSDSettings fromJson(String json) {
        try {
            new JSONObject(json);
            return new CameraOSDSettings();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
