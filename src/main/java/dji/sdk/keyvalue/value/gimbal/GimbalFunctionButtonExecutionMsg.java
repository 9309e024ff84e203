/*
 * Carries which click pattern of a gimbal function button was executed, serialised as its integer
 * code under the JSON key "type". fromJson and toJson reverse each other for any non-null type: a
 * SINGLE_CLICK message writes {"type":0}, and parsing that text restores SINGLE_CLICK.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalFunctionButtonExecutionMsg implements DJIValue, JNIProguardKeepTag {
    GimbalFunctionButtonExecutionType type = GimbalFunctionButtonExecutionType.UNKNOWN;

    public GimbalFunctionButtonExecutionMsg() {
    }

    public GimbalFunctionButtonExecutionMsg(GimbalFunctionButtonExecutionType type) {
        this.type = type;
    }

    public static GimbalFunctionButtonExecutionMsg fromJson(String jsonStr) {
        GimbalFunctionButtonExecutionMsg obj = new GimbalFunctionButtonExecutionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // find turns codes with no matching constant into UNKNOWN, so only unparsable text or
            // a missing or non-integer "type" leads to the null return below.
            obj.type = GimbalFunctionButtonExecutionType.find(jsonObject.getInt("type"));
        } catch (Exception exception) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // When type is null the key is left out and the result is {}, which fromJson cannot
            // read back.
            if (type != null) {
                jsonObject.put("type", type.value());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }

    public GimbalFunctionButtonExecutionType getType() {
        return type;
    }

    public void setType(GimbalFunctionButtonExecutionType type) {
        this.type = type;
    }
}
