package dji.sdk.keyvalue.value.flightassistant;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value LandingProtectionStateMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class LandingProtectionStateMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static LandingProtectionStateMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new LandingProtectionStateMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
