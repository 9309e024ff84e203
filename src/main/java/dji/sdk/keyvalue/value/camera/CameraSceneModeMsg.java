/*
 * Carries one CameraSceneMode as JSON {"value": code}. fromJson decodes it through
 * CameraSceneMode.find and toJson encodes it with the constant's value(), so the two round-trip as
 * long as value is not null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSceneModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraSceneMode value = CameraSceneMode.UNKNOWN;

    public CameraSceneModeMsg() {
    }

    public CameraSceneModeMsg(CameraSceneMode v) {
        value = v;
    }

    public static CameraSceneModeMsg fromJson(String jsonStr) {
        CameraSceneModeMsg msg = new CameraSceneModeMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            msg.value = CameraSceneMode.find(jsonObj.getInt("value"));
        } catch (Exception e) {
            // Callers must check for null, because malformed text or a non-integer "value" ends
            // here.
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null value leaves the key out and yields {}, which fromJson would then reject by
            // returning null.
            if (value != null) {
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public CameraSceneMode getValue() {
        return value;
    }

    public void setValue(CameraSceneMode value) {
        this.value = value;
    }
}
