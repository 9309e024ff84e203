package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value StringMsg: one text under the JSON key "value".
 */
public class StringMsg implements DJIValue, JNIProguardKeepTag {
    String value = "";

    public StringMsg() {
    }

    public StringMsg(String value) {
        this.value = value;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static StringMsg fromJson(String jsonString) {
        StringMsg value = new StringMsg();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.value = json.getString("value");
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
                json.put("value", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getValue() {
        return value;
    }
}
