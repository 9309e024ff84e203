/*
 * Wraps one pairing state and carries it through JSON as its integer code under the key "state".
 * fromJson returns null only when the text does not parse or lacks a usable "state". An
 * unrecognized code still gives an object holding UNKNOWN.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RcPairingStateValue implements DJIValue, JNIProguardKeepTag {
    RcPairingStateType state = RcPairingStateType.UNKNOWN;

    public RcPairingStateValue() {

    }

    public RcPairingStateValue(RcPairingStateType state) {
        this.state = state;
    }

    public static RcPairingStateValue fromJson(String str) {
        RcPairingStateValue obj = null;
        try {
            obj = new RcPairingStateValue();
            JSONObject jsonObject = new JSONObject(str);
            obj.state = RcPairingStateType.find(jsonObject.getInt("state"));
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.state != null) {
                // Writes the numeric code, not the constant name, so a PAIRING state becomes
                // {"state":1}. A null state leaves the key out, and fromJson then returns null for
                // that output.
                jsonObject.put("state", this.state.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public RcPairingStateType getState() {
        return state;
    }

    public void setState(RcPairingStateType value) {
        this.state = value;
    }

}
