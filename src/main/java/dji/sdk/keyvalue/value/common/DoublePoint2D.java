/*
 * Holds a 2-D point as two nullable doubles, x and y, and converts it to and from a JSON object
 * keyed x and y.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoublePoint2D implements DJIValue, JNIProguardKeepTag {
    /**
     * The no-arg constructor gives the origin. fromJson starts from it but either overwrites both
     * coordinates or returns null.
     */
    public DoublePoint2D() {
        x = 0.0;
        y = 0.0;
    }

    Double x = 0.0;
    Double y = 0.0;

    public DoublePoint2D(Double x, Double y) {
        this.x = x;
        this.y = y;
    }

    private static DoublePoint2D mFromJson(String json) {
        DoublePoint2D obj = new DoublePoint2D();
        try {
            JSONObject object = new JSONObject(json);

            // x is read before y, yet a failure on either discards the object, so {"x":1} yields
            // null.
            obj.x = object.getDouble("x");
            obj.y = object.getDouble("y");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Null coordinates are skipped, and a NaN x stops the output before y is written.
            if (this.x != null) {
                object.put("x", this.x);
            }
            if (this.y != null) {
                object.put("y", this.y);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }


    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public static DoublePoint2D fromJson(String value) {
        return mFromJson(value);
    }

}
