/*
 * Carries one GimbalZoomActionState as a DJIValue and converts it to and from a JSON object
 * holding its raw integer under the key "state".
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalZoomActionStateMsg implements DJIValue, JNIProguardKeepTag {

    GimbalZoomActionState state = GimbalZoomActionState.UNKNOWN;

    public GimbalZoomActionStateMsg() {
    }

    public GimbalZoomActionStateMsg(GimbalZoomActionState state) {
        this.state = state;
    }

    public static GimbalZoomActionStateMsg fromJson(String jsonStr) {
        GimbalZoomActionStateMsg result = new GimbalZoomActionStateMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result.state = GimbalZoomActionState.find(jsonObject.getInt("state"));
        } catch (Exception e) {
            // Malformed text or a missing "state" key ends here and returns null.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null state, set through the constructor or setState, leaves the key out, and
            // fromJson on that output then returns null because the key is required.
            if (state != null) {
                jsonObject.put("state", state.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public GimbalZoomActionState getState() {
        return state;
    }

    public void setState(GimbalZoomActionState state) {
        this.state = state;
    }
}
