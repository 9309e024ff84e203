/*
 * Wraps one CameraAntiFlicker constant so it can travel as JSON of the form {"value": code}.
 * fromJson turns the stored integer back into a constant through CameraAntiFlicker.find, and
 * toJson writes the constant's value() code, so the two methods mirror each other.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraAntiFlickerMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN, so a message made with the no-argument constructor still encodes a
     * constant instead of leaving the key out.
     */
    CameraAntiFlicker      value = CameraAntiFlicker.UNKNOWN;

    public CameraAntiFlickerMsg() {
    }

    public CameraAntiFlickerMsg(CameraAntiFlicker value) {
        this.value = value;
    }

    public static CameraAntiFlickerMsg fromJson(String s) {
        CameraAntiFlickerMsg msg = new CameraAntiFlickerMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.value     = CameraAntiFlicker.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Unparsable text, a missing "value" key or a non-integer value all yield null instead
            // of a half-filled message, so callers must check for null.
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the object is returned without the key.
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraAntiFlicker getValue() {
        return value;
    }

    public void setValue(CameraAntiFlicker value) {
        this.value = value;
    }    

}
