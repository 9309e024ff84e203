/*
 * Holds one network service state and serializes it as its integer code under "value". fromJson
 * maps the code back through find.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RTKCustomNetworkServiceStateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so an instance built with no arguments reports 65535 when serialized.
     */
    RTKCustomNetworkServiceState value = RTKCustomNetworkServiceState.UNKNOWN;

    public RTKCustomNetworkServiceStateMsg() {

    }

    public RTKCustomNetworkServiceStateMsg(RTKCustomNetworkServiceState value) {
        this.value = value;
    }

    public static RTKCustomNetworkServiceStateMsg fromJson(String str) {
        RTKCustomNetworkServiceStateMsg obj = null;
        try {
            obj = new RTKCustomNetworkServiceStateMsg();
            JSONObject jsonObject = new JSONObject(str);
            // A number such as 9 becomes UNKNOWN, but a missing key or non-numeric text throws,
            // and the catch returns null for the whole object.
            obj.value = RTKCustomNetworkServiceState.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.value != null) {
                // Skipped when null, leaving {}, which fromJson cannot read back.
                jsonObject.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public RTKCustomNetworkServiceState getValue() {
        return value;
    }

    public void setValue(RTKCustomNetworkServiceState value) {
        this.value = value;
    }

}
