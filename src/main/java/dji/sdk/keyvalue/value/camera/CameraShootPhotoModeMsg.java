/*
 * Carries one CameraShootPhotoMode as JSON {"value": code}, decoding with
 * CameraShootPhotoMode.find in fromJson and encoding with value() in toJson.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraShootPhotoModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraShootPhotoMode value = CameraShootPhotoMode.UNKNOWN;

    public CameraShootPhotoModeMsg() {
    }

    public CameraShootPhotoModeMsg(CameraShootPhotoMode v) {
        value = v;
    }

    public static CameraShootPhotoModeMsg fromJson(String jsonStr) {
        CameraShootPhotoModeMsg msg = new CameraShootPhotoModeMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The integer is decoded only by CameraShootPhotoMode.find, and no range check happens
            // here.
            msg.value = CameraShootPhotoMode.find(jsonObj.getInt("value"));
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (value != null) {
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            // Only the JSON put can throw here. The error is printed and the possibly empty object
            // is still returned.
            e.printStackTrace();
        }
        return jsonObj;
    }

    public CameraShootPhotoMode getValue() {
        return value;
    }

    /**
     * Accepts null, in which case toJson emits an empty object.
     */
    public void setValue(CameraShootPhotoMode value) {
        this.value = value;
    }
}
