package dji.sdk.keyvalue.value.activate;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value ActivateStateMsg: a component's activation state under "value".
 */
public class ActivateStateMsg implements DJIValue, JNIProguardKeepTag {
    ActivateState value = ActivateState.UNKNOWN;

    public ActivateStateMsg() {
    }

    public ActivateStateMsg(ActivateState value) {
        this.value = value;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static ActivateStateMsg fromJson(String jsonString) {
        ActivateStateMsg value = new ActivateStateMsg();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.value = ActivateState.find(json.getInt("value"));
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Null fields are left out.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (value != null) {
                json.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ActivateState getValue() {
        return value;
    }
}
