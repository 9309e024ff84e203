/*
 * Wraps one nullable Boolean and converts it to and from a JSON object with the single key value.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class BoolMsg implements DJIValue, JNIProguardKeepTag {
    public BoolMsg() {
        value = false;
    }

    Boolean value = false;

    public BoolMsg(Boolean value) {
        this.value = value;
    }

    private static BoolMsg mFromJson(String json) {
        BoolMsg obj = new BoolMsg();
        try {
            JSONObject object = new JSONObject(json);

            // getBoolean needs the key present and holding true or false, and org.json also
            // accepts those words as strings. Anything else throws, and the method returns null.
            obj.value = object.getBoolean("value");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null value yields an empty object, which fromJson then rejects.
            if (this.value != null) {
                object.put("value", this.value);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public static BoolMsg fromJson(String value) {
        return mFromJson(value);
    }

}
