/*
 * Wraps one GimbalFollowingSpeed in a JSON object that stores its integer code under the key
 * "value". fromJson parses that shape back into a message, and toJson writes it. The field starts
 * as UNKNOWN when no value is given.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalFollowingSpeedMsg implements DJIValue, JNIProguardKeepTag {

    GimbalFollowingSpeed value = GimbalFollowingSpeed.UNKNOWN;

    public GimbalFollowingSpeedMsg() {

    }

    public GimbalFollowingSpeedMsg(GimbalFollowingSpeed value) {
        this.value = value;
    }

    public static GimbalFollowingSpeedMsg fromJson(String jsonStr) {
        GimbalFollowingSpeedMsg obj = new GimbalFollowingSpeedMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            obj.value = GimbalFollowingSpeed.find(jsonObject.getInt("value"));
        } catch (Exception exception) {
            // Any failure, such as malformed text or a missing or non-integer "value", makes the
            // whole result null instead of a partly filled object.
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value writes an empty object, and fromJson would return null for that text.
            if (this.value != null) {
                jsonObject.put("value", this.value.value());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }

    public GimbalFollowingSpeed getValue() {
        return this.value;
    }

    public void setValue(GimbalFollowingSpeed value) {
        this.value = value;
    }
}
