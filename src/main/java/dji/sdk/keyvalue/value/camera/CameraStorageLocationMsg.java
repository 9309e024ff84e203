/*
 * Carries one CameraStorageLocation as JSON {"value": code}. fromJson decodes the integer with
 * CameraStorageLocation.find and toJson writes value(), so {"value": 2} becomes SDCARD1 and back.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraStorageLocationMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so an untouched message serializes as {"value": 65535}.
     */
    CameraStorageLocation value = CameraStorageLocation.UNKNOWN;

    public CameraStorageLocationMsg() {
    }

    public CameraStorageLocationMsg(CameraStorageLocation v) {
        value = v;
    }

    public static CameraStorageLocationMsg fromJson(String jsonStr) {
        CameraStorageLocationMsg msg = new CameraStorageLocationMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            msg.value = CameraStorageLocation.find(jsonObj.getInt("value"));
        } catch (Exception e) {
            // A missing key or unparsable text returns null, whereas an unknown code yields
            // UNKNOWN via find.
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
            e.printStackTrace();
        }
        return jsonObj;
    }

    public CameraStorageLocation getValue() {
        return value;
    }

    public void setValue(CameraStorageLocation value) {
        this.value = value;
    }
}
