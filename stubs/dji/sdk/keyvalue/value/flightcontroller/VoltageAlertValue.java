package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value VoltageAlertValue. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class VoltageAlertValue implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static VoltageAlertValue fromJson(String json) {
        try {
            new JSONObject(json);
            return new VoltageAlertValue();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
