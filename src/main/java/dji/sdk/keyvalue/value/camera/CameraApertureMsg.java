/*
 * Carries one CameraAperture as JSON of the form {"value": code}, decoding through
 * CameraAperture.find and encoding through value(). For example, {"value":280} decodes to F2_8 and
 * re-encodes as 280, while {"value":190} decodes to UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraApertureMsg implements DJIValue, JNIProguardKeepTag {
    CameraAperture      value = CameraAperture.UNKNOWN;

    public CameraApertureMsg() {
    }

    public CameraApertureMsg(CameraAperture value) {
        this.value = value;
    }

    public static CameraApertureMsg fromJson(String s) {
        CameraApertureMsg msg = new CameraApertureMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraAperture.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any parse failure, including a missing or non-integer "value", returns null rather
            // than a default message.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value set through the constructor or setValue leaves the key out, which gives
            // {}.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraAperture getValue() {
        return value;
    }

    public void setValue(CameraAperture value) {
        this.value = value;
    }    

}
