/*
 * Holds a pair of integers, cmdId and value, as a DJIValue and converts them to and from a flat
 * JSON object with those two keys. Both fields start at 0, so a default instance writes
 * {"cmdId":0,"value":0}.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeLengthValue implements DJIValue, JNIProguardKeepTag {

    Integer cmdId = 0;

    Integer value = 0;

    public TypeLengthValue() {
    }

    public TypeLengthValue(Integer cmdId, Integer value) {
        this.cmdId = cmdId;
        this.value = value;
    }

    public static TypeLengthValue fromJson(String jsonStr) {
        TypeLengthValue result = new TypeLengthValue();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Both keys are required: if "cmdId" parses but "value" is missing, the catch still
            // discards the whole object and returns null.
            result.cmdId = jsonObject.getInt("cmdId");
            result.value = jsonObject.getInt("value");
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key is written only when its field is non-null, so new TypeLengthValue(3, null)
            // gives {"cmdId":3}, which fromJson rejects.
            if (cmdId != null) {
                jsonObject.put("cmdId", cmdId);
            }
            if (value != null) {
                jsonObject.put("value", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Integer getCmdId() {
        return cmdId;
    }

    public void setCmdId(Integer cmdId) {
        this.cmdId = cmdId;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
