package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries one CameraDisplayMode as JSON of the form {"value": code}, decoding through
 * CameraDisplayMode.find and encoding through value(). For example, {"value":1} decodes to
 * THERMAL_ONLY and re-encodes as 1, while {"value":8} decodes to UNKNOWN.
 */
public class CameraDisplayModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraDisplayMode      value = CameraDisplayMode.UNKNOWN;

    public CameraDisplayModeMsg() {
    }

    public CameraDisplayModeMsg(CameraDisplayMode value) {
        this.value = value;
    }

    public static CameraDisplayModeMsg fromJson(String s) {
        CameraDisplayModeMsg msg = new CameraDisplayModeMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraDisplayMode.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any parse failure returns null rather than a default message.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the value is null, the key is left out.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the object is returned without the key.
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraDisplayMode getValue() {
        return value;
    }

    public void setValue(CameraDisplayMode value) {
        this.value = value;
    }    

}
