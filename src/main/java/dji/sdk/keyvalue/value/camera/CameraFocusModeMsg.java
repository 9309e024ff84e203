/*
 * Carries one CameraFocusMode as a JSON object {"value": code}. toJson emits the mode's integer
 * code and fromJson maps a code back to a mode with CameraFocusMode.find, so the output of one is
 * the input of the other.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFocusModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraFocusMode value;

    public CameraFocusModeMsg() {
        this.value = CameraFocusMode.UNKNOWN;
    }

    public CameraFocusModeMsg(CameraFocusMode value) {
        this.value = value;
    }

    public static CameraFocusModeMsg fromJson(String jsonString) {
        // Built first so that a successful parse only needs to replace its field; on failure it is
        // discarded.
        CameraFocusModeMsg msg = new CameraFocusModeMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            msg.value = CameraFocusMode.find(value);
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraFocusMode getValue() {
        return value;
    }

    public void setValue(CameraFocusMode value) {
        this.value = value;
    }
}
