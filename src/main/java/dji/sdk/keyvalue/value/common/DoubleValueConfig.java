/*
 * Bundles three nullable doubles, min, max and defaultValue, and converts them to and from a flat
 * JSON object with those keys. None of the code checks that min is at most max or that
 * defaultValue falls between them.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleValueConfig implements DJIValue, JNIProguardKeepTag {
    public DoubleValueConfig() {
        min = 0.0;
        max = 0.0;
        defaultValue = 0.0;
    }

    /**
     * All three start at 0.0 through the no-arg constructor, while the other constructor and the
     * setters accept null.
     */
    Double min = 0.0;
    Double max = 0.0;
    Double defaultValue = 0.0;

    public DoubleValueConfig(Double min, Double max, Double defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    private static DoubleValueConfig mFromJson(String json) {
        DoubleValueConfig obj = new DoubleValueConfig();
        try {
            JSONObject object = new JSONObject(json);

            // The camel-case key defaultValue must match exactly. It and the other two keys are
            // all required, so any missing one makes the result null.
            obj.min = object.getDouble("min");
            obj.max = object.getDouble("max");
            obj.defaultValue = object.getDouble("defaultValue");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Null fields are skipped. A NaN or infinite field throws, leaving out that key and
            // the keys after it.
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


    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }


    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }


    public Double getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static DoubleValueConfig fromJson(String value) {
        return mFromJson(value);
    }

}
