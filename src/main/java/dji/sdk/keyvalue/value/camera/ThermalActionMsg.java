/*
 * Wraps one ThermalAction in a value object stored as its integer code under the JSON key
 * "action". fromJson parses and toJson serialises.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermalActionMsg implements DJIValue, JNIProguardKeepTag {

    ThermalAction action = ThermalAction.UNKNOWN;

    public ThermalActionMsg() {
    }

    public ThermalActionMsg(ThermalAction action) {
        this.action = action;
    }

    /**
     * ThermalAction.find turns unknown codes into UNKNOWN, so {"action":5} parses to UNKNOWN. A
     * missing key, a non-integer value or bad text throws instead and returns null.
     */
    public static ThermalActionMsg fromJson(String json) {
        ThermalActionMsg obj = new ThermalActionMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.action = ThermalAction.find(root.getInt("action"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // An action set to null is left out, so that output passed back to fromJson yields
            // null rather than an object.
            if (this.action != null) {
                root.put("action", this.action.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public ThermalAction getAction() {
        return action;
    }

    public void setAction(ThermalAction action) {
        this.action = action;
    }
}
