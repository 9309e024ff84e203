/*
 * Wraps one CameraLiveViewOutputFormat for JSON as {"value": code}. fromJson converts the code
 * through CameraLiveViewOutputFormat.find, and toJson writes value() of the held format, so its
 * output has the shape fromJson reads.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraLiveViewOutputFormatMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Package-private; set to UNKNOWN by the no-argument constructor and nullable through the
     * other constructor and setValue.
     */
    CameraLiveViewOutputFormat value;

    public CameraLiveViewOutputFormatMsg() {
        this.value = CameraLiveViewOutputFormat.UNKNOWN;
    }

    public CameraLiveViewOutputFormatMsg(CameraLiveViewOutputFormat value) {
        this.value = value;
    }

    public static CameraLiveViewOutputFormatMsg fromJson(String jsonString) {
        // Created before parsing so that a successful parse only has to assign the field.
        CameraLiveViewOutputFormatMsg msg = new CameraLiveViewOutputFormatMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            msg.value = CameraLiveViewOutputFormat.find(value);
        } catch (Exception e) {
            // Any exception during parsing makes the method return null, so callers must check the
            // result before using it.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null format produces {}, which fromJson turns into null.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraLiveViewOutputFormat getValue() {
        return value;
    }

    public void setValue(CameraLiveViewOutputFormat value) {
        this.value = value;
    }
}
