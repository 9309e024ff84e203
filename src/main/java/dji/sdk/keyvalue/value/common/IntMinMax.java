/*
 * Pairs two nullable integers, min and max, and converts them to and from a JSON object with those
 * keys. No code enforces that min is at most max.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntMinMax implements DJIValue, JNIProguardKeepTag {
    public IntMinMax() {
        min = 0;
        max = 0;
    }

    Integer min = 0;
    Integer max = 0;

    public IntMinMax(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }

    private static IntMinMax mFromJson(String json) {
        IntMinMax obj = new IntMinMax();
        try {
            JSONObject object = new JSONObject(json);

            // getInt needs both keys with numeric values and truncates fractions, so
            // {"min":1.9,"max":5} becomes min 1, max 5. A missing key gives null.
            obj.min = object.getInt("min");
            obj.max = object.getInt("max");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Null bounds are left out, so an object with one null bound cannot be read back by
            // fromJson.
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

    public static IntMinMax fromJson(String value) {
        return mFromJson(value);
    }

}
