/*
 * Carries one CameraExposureMode as {"value": code} JSON, using CameraExposureMode.find to decode
 * and value() to encode.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureModeMsg implements DJIValue, JNIProguardKeepTag {
    CameraExposureMode value = CameraExposureMode.UNKNOWN;

    public CameraExposureModeMsg() {
    }

    public CameraExposureModeMsg(CameraExposureMode _value) {
        this.value = _value;
    }

    /**
     * Returns null when the text is not a JSON object or when "value" is missing or not an
     * integer, so callers must check for null before use.
     */
    public static CameraExposureModeMsg fromJson(String jsonString) {
        CameraExposureModeMsg object = new CameraExposureModeMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraExposureMode.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraExposureMode getValue() {
        return value;
    }

    public void setValue(CameraExposureMode value) {
        this.value = value;
    }

}
