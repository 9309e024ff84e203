/*
 * Wraps one JoystickControlMode as a DJIValue and converts it to and from a JSON object whose only
 * key is "value".
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class JoystickControlModeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts at UNKNOWN, so a default instance writes {"value":65535}.
     */
    JoystickControlMode value = JoystickControlMode.UNKNOWN;

    public JoystickControlModeMsg() {
    }

    public JoystickControlModeMsg(JoystickControlMode value) {
        this.value = value;
    }

    public static JoystickControlModeMsg fromJson(String jsonStr) {
        JoystickControlModeMsg result = new JoystickControlModeMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 0 gives ONE_AXIS and 1 gives TWO_AXIS, and find returns UNKNOWN for any other
            // number, for example 2.
            result.value = JoystickControlMode.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Malformed text or a missing "value" key returns null.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // After setValue(null) the key is dropped from the output.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JoystickControlMode getValue() {
        return value;
    }

    public void setValue(JoystickControlMode value) {
        this.value = value;
    }
}
