/*
 * Carries one CameraColor as JSON of the form {"value": code}. fromJson passes the stored integer
 * to CameraColor.find, and toJson writes the constant's value() code.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraColorMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so a message made with the no-argument constructor encodes that
     * constant.
     */
    CameraColor      value = CameraColor.UNKNOWN;

    public CameraColorMsg() {
    }

    public CameraColorMsg(CameraColor value) {
        this.value = value;
    }

    public static CameraColorMsg fromJson(String s) {
        CameraColorMsg msg = new CameraColorMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraColor.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Malformed JSON, or a "value" that is missing or not an integer, makes the method
            // return null.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the value is null, the key is left out and the result is {}.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraColor getValue() {
        return value;
    }

    public void setValue(CameraColor value) {
        this.value = value;
    }    

}
