package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value CameraActualFocusArea. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class CameraActualFocusArea implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static CameraActualFocusArea fromJson(String json) {
        try {
            new JSONObject(json);
            return new CameraActualFocusArea();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
