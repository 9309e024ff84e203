/*
 * Wraps one nullable integer and converts it to and from a JSON object with the single key value.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntMsg implements DJIValue, JNIProguardKeepTag {
    public IntMsg() {
        value = 0;
    }

    /**
     * Defaults to 0, but the one-argument constructor and the setter can store null.
     */
    Integer value = 0;

    public IntMsg(Integer value) {
        this.value = value;
    }

    private static IntMsg mFromJson(String json) {
        IntMsg obj = new IntMsg();
        try {
            JSONObject object = new JSONObject(json);

            // A fractional number is truncated, so 7.8 becomes 7. A missing key or a non-numeric
            // value throws, and the result is null.
            obj.value = object.getInt("value");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null value produces an empty object, which fromJson rejects.
            if (this.value != null) {
                object.put("value", this.value);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public static IntMsg fromJson(String value) {
        return mFromJson(value);
    }

}
