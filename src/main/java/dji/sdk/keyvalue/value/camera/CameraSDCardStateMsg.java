/*
 * Wraps a single CameraSDCardState so it can travel as JSON of the form {"value": code}. fromJson
 * maps the integer code back to a constant through CameraSDCardState.find, and toJson writes the
 * constant's code back out with value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSDCardStateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN, so a message built with the no-argument constructor serializes that
     * constant's code rather than an empty object.
     */
    CameraSDCardState value = CameraSDCardState.UNKNOWN;

    public CameraSDCardStateMsg() {
    }

    public CameraSDCardStateMsg(CameraSDCardState v) {
        value = v;
    }

    public static CameraSDCardStateMsg fromJson(String jsonStr) {
        CameraSDCardStateMsg msg = new CameraSDCardStateMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            msg.value = CameraSDCardState.find(jsonObj.getInt("value"));
        } catch (Exception e) {
            // Any exception while parsing, such as a missing "value" key, makes the whole result
            // null instead of a half-filled message.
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

    public CameraSDCardState getValue() {
        return value;
    }

    public void setValue(CameraSDCardState value) {
        this.value = value;
    }
}
