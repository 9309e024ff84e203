package dji.sdk.keyvalue.value.battery;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value BatteryOverviewMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class BatteryOverviewMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static BatteryOverviewMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new BatteryOverviewMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
