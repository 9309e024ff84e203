/*
 * Wraps one JoystickControlSpeed as a DJIValue that converts to and from a JSON object keyed
 * "value".
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class JoystickControlSpeedMsg implements DJIValue, JNIProguardKeepTag {

    JoystickControlSpeed value = JoystickControlSpeed.UNKNOWN;

    public JoystickControlSpeedMsg() {
    }

    public JoystickControlSpeedMsg(JoystickControlSpeed value) {
        this.value = value;
    }

    public static JoystickControlSpeedMsg fromJson(String jsonStr) {
        JoystickControlSpeedMsg result = new JoystickControlSpeedMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 0 to 3 map to CUSTOM, SLOW, MEDIUM and FAST, and any other number, for example 4,
            // becomes UNKNOWN and is written back as 65535.
            result.value = JoystickControlSpeed.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any exception, from bad syntax or a missing or non-numeric key, discards the object
            // and returns null.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value leaves the key out of the JSON.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JoystickControlSpeed getValue() {
        return value;
    }

    public void setValue(JoystickControlSpeed value) {
        this.value = value;
    }
}
