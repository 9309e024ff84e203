/*
 * Wraps one GimbalTriggerButtonExecutionType as a DJIValue that converts to and from a JSON object
 * with a single integer key, "type". fromJson and toJson mirror each other while the field is
 * non-null.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalTriggerButtonExecutionMsg implements DJIValue, JNIProguardKeepTag {

    GimbalTriggerButtonExecutionType type = GimbalTriggerButtonExecutionType.UNKNOWN;

    public GimbalTriggerButtonExecutionMsg() {
    }

    public GimbalTriggerButtonExecutionMsg(GimbalTriggerButtonExecutionType type) {
        this.type = type;
    }

    public static GimbalTriggerButtonExecutionMsg fromJson(String jsonStr) {
        GimbalTriggerButtonExecutionMsg result = new GimbalTriggerButtonExecutionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // find maps any unlisted number to UNKNOWN, so {"type":7} reads back as UNKNOWN and a
            // later toJson writes 65535.
            result.type = GimbalTriggerButtonExecutionType.find(jsonObject.getInt("type"));
        } catch (Exception e) {
            // Any parse failure, including a missing or non-numeric "type", yields null instead of
            // a partly filled object.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (type != null) {
                jsonObject.put("type", type.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public GimbalTriggerButtonExecutionType getType() {
        return type;
    }

    public void setType(GimbalTriggerButtonExecutionType type) {
        this.type = type;
    }
}
