package dji.sdk.keyvalue.value.flightassistant;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value Vision2100CheckStatus. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class Vision2100CheckStatus implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static Vision2100CheckStatus fromJson(String json) {
        try {
            new JSONObject(json);
            return new Vision2100CheckStatus();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
