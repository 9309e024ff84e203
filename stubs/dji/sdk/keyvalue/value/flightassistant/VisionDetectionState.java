package dji.sdk.keyvalue.value.flightassistant;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value VisionDetectionState. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class VisionDetectionState implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static VisionDetectionState fromJson(String json) {
        try {
            new JSONObject(json);
            return new VisionDetectionState();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
