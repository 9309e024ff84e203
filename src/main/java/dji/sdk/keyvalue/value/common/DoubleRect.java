/*
 * Describes a rectangle with four nullable doubles, x, y, width and height, and converts it to and
 * from a flat JSON object using those names. fromJson needs all four keys and returns null
 * otherwise. toJson writes each non-null field and stops at the first value JSON cannot hold.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleRect implements DJIValue, JNIProguardKeepTag {
    public DoubleRect() {
        x = 0.0;
        y = 0.0;
        width = 0.0;
        height = 0.0;
    }

    /**
     * No rule ties these fields together. width and height may be negative or zero, and no field
     * is derived from another.
     */
    Double x = 0.0;
    Double y = 0.0;
    Double width = 0.0;
    Double height = 0.0;

    public DoubleRect(Double x, Double y, Double width, Double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    private static DoubleRect mFromJson(String json) {
        DoubleRect obj = new DoubleRect();
        try {
            JSONObject object = new JSONObject(json);

            // A missing key or a non-numeric value throws, so {"x":0,"y":0,"width":10} lacks
            // height and returns null.
            obj.x = object.getDouble("x");
            obj.y = object.getDouble("y");
            obj.width = object.getDouble("width");
            obj.height = object.getDouble("height");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Put order is x, y, width, height, so a NaN width ends the output with only x and y.
            if (this.x != null) {
                object.put("x", this.x);
            }
            if (this.y != null) {
                object.put("y", this.y);
            }
            if (this.width != null) {
                object.put("width", this.width);
            }
            if (this.height != null) {
                object.put("height", this.height);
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


    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }


    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public static DoubleRect fromJson(String value) {
        return mFromJson(value);
    }

}
