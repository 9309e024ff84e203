package dji.sdk.keyvalue.value.activate;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value ActivateComponentTypeMsg: the component an activation call addresses,
 * as its DJIKey.ComponentType code.
 */
public class ActivateComponentTypeMsg implements DJIValue, JNIProguardKeepTag {
    DJIKey.ComponentType type;

    public ActivateComponentTypeMsg() {
    }

    public ActivateComponentTypeMsg(DJIKey.ComponentType type) {
        this.type = type;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static ActivateComponentTypeMsg fromJson(String jsonString) {
        ActivateComponentTypeMsg value = new ActivateComponentTypeMsg();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.type = DJIKey.ComponentType.find(json.getInt("type"));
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
            if (type != null) {
                json.put("type", type.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public DJIKey.ComponentType getType() {
        return type;
    }
}
