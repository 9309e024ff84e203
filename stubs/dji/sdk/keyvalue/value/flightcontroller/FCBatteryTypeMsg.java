package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value FCBatteryTypeMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class FCBatteryTypeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static FCBatteryTypeMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new FCBatteryTypeMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
