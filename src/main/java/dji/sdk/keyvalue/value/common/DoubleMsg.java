/*
 * Wraps one nullable double and converts it to and from a JSON object with the single key value.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleMsg implements DJIValue, JNIProguardKeepTag {
    public DoubleMsg() {
        value = 0.0;
    }

    Double value = 0.0;

    public DoubleMsg(Double value) {
        this.value = value;
    }

    private static DoubleMsg mFromJson(String json) {
        DoubleMsg obj = new DoubleMsg();
        try {
            JSONObject object = new JSONObject(json);

            // A missing key or a non-numeric value throws, and the method then returns null.
            // getDouble does accept a numeric string such as "2.5".
            obj.value = object.getDouble("value");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null or non-finite value leaves the output empty, which fromJson would not accept.
            if (this.value != null) {
                object.put("value", this.value);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public static DoubleMsg fromJson(String value) {
        return mFromJson(value);
    }

}
