/*
 * Wraps one CameraExposureCompensation as {"value": code} JSON; fromJson decodes through find and
 * toJson writes value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureCompensationMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN, so an untouched message encodes as 65535.
     */
    CameraExposureCompensation value = CameraExposureCompensation.UNKNOWN;

    public CameraExposureCompensationMsg() {
    }

    public CameraExposureCompensationMsg(CameraExposureCompensation _value) {
        this.value = _value;
    }

    /**
     * For {"value":16} this yields NEG_0EV. For {"value":40} find returns UNKNOWN, so toJson
     * writes 65535 and the original 40 is lost. Any exception gives null.
     */
    public static CameraExposureCompensationMsg fromJson(String jsonString) {
        CameraExposureCompensationMsg object = new CameraExposureCompensationMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraExposureCompensation.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        // A null value is left out of the object rather than written as JSON null.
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

    public CameraExposureCompensation getValue() {
        return value;
    }

    public void setValue(CameraExposureCompensation value) {
        this.value = value;
    }

}
