package dji.sdk.keyvalue.value.rtkmobilestation;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value RTKErrorMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class RTKErrorMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static RTKErrorMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new RTKErrorMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
