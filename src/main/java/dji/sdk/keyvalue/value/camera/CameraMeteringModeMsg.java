/*
 * Carries one CameraMeteringMode as a JSON object {"value": code}. fromJson maps the code through
 * CameraMeteringMode.find and toJson writes the held mode's value(), so a serialized non-null mode
 * parses back to the same mode.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraMeteringModeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN; the other constructor and setValue accept null.
     */
    CameraMeteringMode value;

    public CameraMeteringModeMsg() {
        this.value = CameraMeteringMode.UNKNOWN;
    }

    public CameraMeteringModeMsg(CameraMeteringMode value) {
        this.value = value;
    }

    public static CameraMeteringModeMsg fromJson(String jsonString) {
        CameraMeteringModeMsg msg = new CameraMeteringModeMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            // find never returns null: {"value":0} gives CENTER and {"value":4} gives UNKNOWN.
            msg.value = CameraMeteringMode.find(value);
        } catch (Exception e) {
            // Malformed JSON or a missing or non-integer key returns null.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                // A null mode leaves {}, which does not round-trip, since fromJson then returns
                // null.
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraMeteringMode getValue() {
        return value;
    }

    public void setValue(CameraMeteringMode value) {
        this.value = value;
    }
}
