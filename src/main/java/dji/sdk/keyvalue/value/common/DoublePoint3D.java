/*
 * Holds a 3-D point as three nullable doubles, x, y and z, and converts it to and from a flat JSON
 * object with the same keys. Parsing needs all three keys, while writing omits any null
 * coordinate.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class DoublePoint3D implements DJIValue, JNIProguardKeepTag {
    public DoublePoint3D() {
        x = 0.0;
        y = 0.0;
        z = 0.0;
    }

    Double x = 0.0;
    Double y = 0.0;
    Double z = 0.0;

    public DoublePoint3D(Double x, Double y, Double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private static DoublePoint3D mFromJson(String json) {
        DoublePoint3D obj = new DoublePoint3D();
        try {
            JSONObject object = new JSONObject(json);

            // Any missing or non-numeric coordinate throws out of this block. The caller then gets
            // null, never a point with a default zero left in.
            obj.x = object.getDouble("x");
            obj.y = object.getDouble("y");
            obj.z = object.getDouble("z");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Keys are written in x, y, z order. A NaN or infinite value throws at its put, so an
            // infinite y leaves only x in the result.
            if (this.x != null) {
                object.put("x", this.x);
            }
            if (this.y != null) {
                object.put("y", this.y);
            }
            if (this.z != null) {
                object.put("z", this.z);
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


    public Double getZ() {
        return z;
    }

    public void setZ(Double z) {
        this.z = z;
    }

    public static DoublePoint3D fromJson(String value) {
        return mFromJson(value);
    }

}
