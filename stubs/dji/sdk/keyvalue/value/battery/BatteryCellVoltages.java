package dji.sdk.keyvalue.value.battery;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value BatteryCellVoltages. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class BatteryCellVoltages implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static BatteryCellVoltages fromJson(String json) {
        try {
            new JSONObject(json);
            return new BatteryCellVoltages();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
