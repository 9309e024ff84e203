package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value RcMultiDeviceBsStates. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class RcMultiDeviceBsStates implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static RcMultiDeviceBsStates fromJson(String json) {
        try {
            new JSONObject(json);
            return new RcMultiDeviceBsStates();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
