package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries one CameraCropMode as JSON of the form {"value": code}, decoding with
 * CameraCropMode.find and encoding with value(). For example, {"value":2} gives S35, and
 * {"value":7} gives UNKNOWN.
 */
public class CameraCropModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraCropMode      value = CameraCropMode.UNKNOWN;

    public CameraCropModeMsg() {
    }

    public CameraCropModeMsg(CameraCropMode value) {
        this.value = value;
    }

    public static CameraCropModeMsg fromJson(String s) {
        CameraCropModeMsg msg = new CameraCropModeMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraCropMode.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Unparsable text, or a "value" that is missing or not an integer, yields null instead
            // of a message.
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
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraCropMode getValue() {
        return value;
    }

    public void setValue(CameraCropMode value) {
        this.value = value;
    }    

}
