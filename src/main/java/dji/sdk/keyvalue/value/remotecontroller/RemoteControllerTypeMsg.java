/*
 * Wraps one controller type and serializes it as {"value": code}, using find to map the code back
 * on the way in.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteControllerTypeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN, so a default instance serializes as {"value":65535}.
     */
    RemoteControllerType value = RemoteControllerType.UNKNOWN;

    public RemoteControllerTypeMsg() {

    }

    public RemoteControllerTypeMsg(RemoteControllerType value) {
        this.value = value;
    }

    public static RemoteControllerTypeMsg fromJson(String str) {
        RemoteControllerTypeMsg obj = null;
        try {
            obj = new RemoteControllerTypeMsg();
            JSONObject jsonObject = new JSONObject(str);
            // An unrecognized number becomes UNKNOWN instead of failing. A missing or non-numeric
            // "value" throws, and fromJson then returns null.
            obj.value = RemoteControllerType.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.value != null) {
                // A null value is skipped, producing {}, which fromJson would reject.
                jsonObject.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public RemoteControllerType getValue() {
        return value;
    }

    public void setValue(RemoteControllerType value) {
        this.value = value;
    }

}
