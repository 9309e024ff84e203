/*
 * Carries one CameraFocusState as a JSON object {"value": code}. fromJson reads the code and maps
 * it through CameraFocusState.find, and toJson writes the state's code back under the same key.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFocusStateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN under the no-argument constructor; the other constructor and setValue
     * accept null.
     */
    CameraFocusState value;

    public CameraFocusStateMsg() {
        this.value = CameraFocusState.UNKNOWN;
    }

    public CameraFocusStateMsg(CameraFocusState value) {
        this.value = value;
    }

    public static CameraFocusStateMsg fromJson(String jsonString) {
        CameraFocusStateMsg msg = new CameraFocusStateMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            // find never returns null, so an unlisted code such as {"value":7} gives UNKNOWN,
            // while {"value":2} gives SUCCESSFUL.
            msg.value = CameraFocusState.find(value);
        } catch (Exception e) {
            // Malformed JSON or a missing or non-integer key makes the method return null.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null state the result is an empty object {}.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraFocusState getValue() {
        return value;
    }

    public void setValue(CameraFocusState value) {
        this.value = value;
    }
}
