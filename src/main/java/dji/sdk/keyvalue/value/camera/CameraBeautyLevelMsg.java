/*
 * Carries one CameraBeautyLevel as JSON of the form {"value": code}. fromJson resolves the code
 * with CameraBeautyLevel.find, and toJson writes value(). For example, {"value":2} decodes to MID,
 * and {"value":9} decodes to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraBeautyLevelMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so an empty message still encodes a level.
     */
    CameraBeautyLevel      value = CameraBeautyLevel.UNKNOWN;

    public CameraBeautyLevelMsg() {
    }

    public CameraBeautyLevelMsg(CameraBeautyLevel value) {
        this.value = value;
    }

    public static CameraBeautyLevelMsg fromJson(String s) {
        CameraBeautyLevelMsg msg = new CameraBeautyLevelMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraBeautyLevel.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // A parse failure returns null, so callers must check for null before reading the
            // level.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the value is null, the "value" key is left out.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraBeautyLevel getValue() {
        return value;
    }

    public void setValue(CameraBeautyLevel value) {
        this.value = value;
    }    

}
