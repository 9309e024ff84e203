package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value RCFlightModeSwitchMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class RCFlightModeSwitchMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static RCFlightModeSwitchMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new RCFlightModeSwitchMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
