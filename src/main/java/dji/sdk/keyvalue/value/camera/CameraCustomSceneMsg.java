/*
 * Carries one CameraCustomScene as JSON of the form {"value": code}. fromJson resolves the stored
 * integer through CameraCustomScene.find, and toJson writes the constant's value() code, so
 * decoding and encoding use the same integer form.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraCustomSceneMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so an empty message still encodes a constant.
     */
    CameraCustomScene      value = CameraCustomScene.UNKNOWN;

    public CameraCustomSceneMsg() {
    }

    public CameraCustomSceneMsg(CameraCustomScene value) {
        this.value = value;
    }

    public static CameraCustomSceneMsg fromJson(String s) {
        CameraCustomSceneMsg msg = new CameraCustomSceneMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraCustomScene.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // A parse failure or a missing or non-integer "value" returns null, so callers must
            // check for null.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the value is null, "value" is left out and the result is {}.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraCustomScene getValue() {
        return value;
    }

    public void setValue(CameraCustomScene value) {
        this.value = value;
    }    

}
