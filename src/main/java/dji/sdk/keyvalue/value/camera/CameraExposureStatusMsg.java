/*
 * Wraps one CameraExposureStatus as {"value": code} JSON, decoding with CameraExposureStatus.find
 * and encoding with value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureStatusMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN. The constructor and setter accept null, which toJson handles by leaving
     * the key out.
     */
    CameraExposureStatus value = CameraExposureStatus.UNKNOWN;

    public CameraExposureStatusMsg() {
    }

    public CameraExposureStatusMsg(CameraExposureStatus _value) {
        this.value = _value;
    }

    /**
     * Builds the object first and discards it on any exception, so the result is either fully
     * decoded or null, never half-filled.
     */
    public static CameraExposureStatusMsg fromJson(String jsonString) {
        CameraExposureStatusMsg object = new CameraExposureStatusMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraExposureStatus.find(jsonObject.getInt("value"));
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

    public CameraExposureStatus getValue() {
        return value;
    }

    public void setValue(CameraExposureStatus value) {
        this.value = value;
    }

}
