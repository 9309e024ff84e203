/*
 * Carries one CameraException code as {"value": code} JSON, decoding with CameraException.find and
 * encoding with value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraExceptionMsg implements DJIValue, JNIProguardKeepTag {
    CameraException value = CameraException.UNKNOWN;

    public CameraExceptionMsg() {
    }

    public CameraExceptionMsg(CameraException _value) {
        this.value = _value;
    }

    /**
     * Parsing, key lookup and decoding share one try block, so malformed text, a missing key or a
     * non-integer value all make the method return null.
     */
    public static CameraExceptionMsg fromJson(String jsonString) {
        CameraExceptionMsg object = new CameraExceptionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraException.find(jsonObject.getInt("value"));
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

    public CameraException getValue() {
        return value;
    }

    public void setValue(CameraException value) {
        this.value = value;
    }

}
