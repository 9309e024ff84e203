/*
 * Holds a pair of integer bounds, min and max, and converts them to and from JSON under the keys
 * "min" and "max". fromJson needs both keys, while toJson writes only the ones that are non-null.
 * Neither method compares min with max.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraColorTemperatureRange implements DJIValue, JNIProguardKeepTag {
    /**
     * Both bounds start at 0. They are boxed Integers, so setters may store null, which toJson
     * then leaves out.
     */
    Integer                        min = 0;
    Integer                        max = 0;

    public CameraColorTemperatureRange() {
    }

    public CameraColorTemperatureRange(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }

    public static CameraColorTemperatureRange fromJson(String s) {
        CameraColorTemperatureRange msg = new CameraColorTemperatureRange();
        try {
            JSONObject jsonObject = new JSONObject(s);
                msg.min     = jsonObject.getInt("min");
                // Both keys are required. {"min":2000,"max":10000} gives 2000 and 10000, but
                // {"min":2000} throws here, so the method returns null.
                msg.max     = jsonObject.getInt("max");
        } catch (Exception e) {
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (min != null) {
                jsonObject.put("min", min);
            }
            if (max != null) {
                jsonObject.put("max", max);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and whatever keys were already written are returned.
            e.printStackTrace();
        }
        return jsonObject;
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

}
