/*
 * Wraps a CameraFpvControlMode for JSON exchange as {"value": code}. fromJson turns the integer
 * code into a mode via CameraFpvControlMode.find, and toJson writes value() of the held mode under
 * the same key, so its output is the shape fromJson reads.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFpvControlMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Package-private field shared by the accessors and both JSON methods; null is allowed through
     * the second constructor and the setter.
     */
    CameraFpvControlMode value;

    public CameraFpvControlMsg() {
        this.value = CameraFpvControlMode.UNKNOWN;
    }

    public CameraFpvControlMsg(CameraFpvControlMode value) {
        this.value = value;
    }

    public static CameraFpvControlMsg fromJson(String jsonString) {
        CameraFpvControlMsg msg = new CameraFpvControlMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            msg.value = CameraFpvControlMode.find(value);
        } catch (Exception e) {
            // Any failure while parsing, including a missing "value" key, gives null rather than
            // an UNKNOWN instance.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null mode is skipped, leaving {}, which fromJson would reject.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraFpvControlMode getValue() {
        return value;
    }

    public void setValue(CameraFpvControlMode value) {
        this.value = value;
    }
}
