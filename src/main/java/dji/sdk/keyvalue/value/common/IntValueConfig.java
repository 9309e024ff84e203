/*
 * Bundles three nullable integers, min, max and defaultValue, and converts them to and from a flat
 * JSON object with those keys. Nothing checks that min is at most max or that defaultValue lies
 * between them.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntValueConfig implements DJIValue, JNIProguardKeepTag {
    public IntValueConfig() {
        min = 0;
        max = 0;
        defaultValue = 0;
    }

    /**
     * All three start at 0 through the no-arg constructor, while the other constructor and the
     * setters accept null.
     */
    Integer min = 0;
    Integer max = 0;
    Integer defaultValue = 0;

    public IntValueConfig(Integer min, Integer max, Integer defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    private static IntValueConfig mFromJson(String json) {
        IntValueConfig obj = new IntValueConfig();
        try {
            JSONObject object = new JSONObject(json);

            // Each key, including the camel-case defaultValue, is required and read with
            // truncation, so {"min":0,"max":10,"defaultValue":4.9} yields a default of 4.
            obj.min = object.getInt("min");
            obj.max = object.getInt("max");
            obj.defaultValue = object.getInt("defaultValue");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null field's key is omitted, so the written object no longer satisfies fromJson.
            if (this.min != null) {
                object.put("min", this.min);
            }
            if (this.max != null) {
                object.put("max", this.max);
            }
            if (this.defaultValue != null) {
                object.put("defaultValue", this.defaultValue);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }


    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }


    public Integer getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static IntValueConfig fromJson(String value) {
        return mFromJson(value);
    }

}
