/*
 * Carries one CameraISO as a JSON object {"value": code}. fromJson maps the integer code through
 * CameraISO.find, and toJson writes the held setting's value() under the same key.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraISOMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN; the second constructor and setValue let it become null.
     */
    CameraISO value;

    public CameraISOMsg() {
        this.value = CameraISO.UNKNOWN;
    }

    public CameraISOMsg(CameraISO value) {
        this.value = value;
    }

    public static CameraISOMsg fromJson(String jsonString) {
        CameraISOMsg msg = new CameraISOMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            msg.value = CameraISO.find(value);
        } catch (Exception e) {
            // Any exception, whether from bad JSON or a missing or non-integer key, turns the
            // result into null.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // When the setting is null the returned object is empty.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraISO getValue() {
        return value;
    }

    public void setValue(CameraISO value) {
        this.value = value;
    }
}
