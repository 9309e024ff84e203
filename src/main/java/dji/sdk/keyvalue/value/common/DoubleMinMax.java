/*
 * Pairs two nullable doubles, min and max, and converts them to and from a JSON object with those
 * keys. Nothing in the constructors, setters or parsing enforces that min does not exceed max.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleMinMax implements DJIValue, JNIProguardKeepTag {
    public DoubleMinMax() {
        min = 0.0;
        max = 0.0;
    }

    Double min = 0.0;
    Double max = 0.0;

    public DoubleMinMax(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    private static DoubleMinMax mFromJson(String json) {
        DoubleMinMax obj = new DoubleMinMax();
        try {
            JSONObject object = new JSONObject(json);

            // Both keys must be present and numeric, or the result is null. {"min":-1.5} alone
            // returns null rather than a half-filled range.
            obj.min = object.getDouble("min");
            obj.max = object.getDouble("max");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Null bounds are omitted. A NaN or infinite bound makes put throw, and the output
            // then holds only the keys already written.
            if (this.min != null) {
                object.put("min", this.min);
            }
            if (this.max != null) {
                object.put("max", this.max);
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

    public static DoubleMinMax fromJson(String value) {
        return mFromJson(value);
    }

}
