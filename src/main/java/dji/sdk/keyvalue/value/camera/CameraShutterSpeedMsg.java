/*
 * Carries a single CameraShutterSpeed as JSON {"value": code}. fromJson reads the integer and
 * resolves it with CameraShutterSpeed.find, and toJson writes value() back.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraShutterSpeedMsg implements DJIValue, JNIProguardKeepTag {
    CameraShutterSpeed value = CameraShutterSpeed.UNKNOWN;

    public CameraShutterSpeedMsg() {
    }

    public CameraShutterSpeedMsg(CameraShutterSpeed v) {
        value = v;
    }

    public static CameraShutterSpeedMsg fromJson(String jsonStr) {
        CameraShutterSpeedMsg msg = new CameraShutterSpeedMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Unknown codes do not fail: {"value": 73} produces a message holding UNKNOWN. A
            // missing or non-numeric key throws instead and gives null.
            msg.value = CameraShutterSpeed.find(jsonObj.getInt("value"));
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (value != null) {
                // Writes the enum's code, not its name, so SHUTTER_SPEED1 comes out as {"value":
                // 48}.
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public CameraShutterSpeed getValue() {
        return value;
    }

    public void setValue(CameraShutterSpeed value) {
        this.value = value;
    }
}
