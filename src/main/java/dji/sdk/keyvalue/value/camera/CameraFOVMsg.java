/*
 * Holds one CameraFOV and converts it to and from {"value": code} JSON through find and value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFOVMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, which encodes as 65535.
     */
    CameraFOV value = CameraFOV.UNKNOWN;

    public CameraFOVMsg() {
    }

    public CameraFOVMsg(CameraFOV _value) {
        this.value = _value;
    }

    /**
     * {"value":2} yields LINEAR and {"value":7} yields UNKNOWN, while unparsable text or a missing
     * key yields null.
     */
    public static CameraFOVMsg fromJson(String jsonString) {
        CameraFOVMsg object = new CameraFOVMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraFOV.find(jsonObject.getInt("value"));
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

    public CameraFOV getValue() {
        return value;
    }

    public void setValue(CameraFOV value) {
        this.value = value;
    }

}
