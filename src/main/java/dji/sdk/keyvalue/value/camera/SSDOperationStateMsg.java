/*
 * Wraps one SSDOperationState in a value object that converts to and from a JSON object holding
 * the state's integer code under the key "state".
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDOperationStateMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts at UNKNOWN, so a default-constructed instance serialises that constant's code rather
     * than omitting the key.
     */
    SSDOperationState state = SSDOperationState.UNKNOWN;

    public SSDOperationStateMsg() {
    }

    public SSDOperationStateMsg(SSDOperationState state) {
        this.state = state;
    }

    /**
     * The integer is mapped through SSDOperationState.find. Any exception, such as unparsable text
     * or a missing or non-integer "state", returns null.
     */
    public static SSDOperationStateMsg fromJson(String json) {
        SSDOperationStateMsg obj = new SSDOperationStateMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.state = SSDOperationState.find(root.getInt("state"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // Only a state explicitly set to null is left out. fromJson would then reject the
            // output and return null.
            if (this.state != null) {
                root.put("state", this.state.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public SSDOperationState getState() {
        return state;
    }

    public void setState(SSDOperationState state) {
        this.state = state;
    }
}
