/*
 * Holds a 2-D point as two nullable integers, x and y, and converts it to and from a JSON object
 * keyed x and y.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntPoint2D implements DJIValue, JNIProguardKeepTag {
    public IntPoint2D() {
        x = 0;
        y = 0;
    }

    /**
     * These are package-private, so other classes in this package can set them directly without
     * the setters.
     */
    Integer x = 0;
    Integer y = 0;

    public IntPoint2D(Integer x, Integer y) {
        this.x = x;
        this.y = y;
    }

    private static IntPoint2D mFromJson(String json) {
        IntPoint2D obj = new IntPoint2D();
        try {
            JSONObject object = new JSONObject(json);

            // Both coordinates are required and fractions are truncated, so {"x":2.5,"y":-1} gives
            // (2, -1) and {"y":3} gives null.
            obj.x = object.getInt("x");
            obj.y = object.getInt("y");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null coordinate is skipped, so the output then lacks that key and fromJson returns
            // null for it.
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


    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }


    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public static IntPoint2D fromJson(String value) {
        return mFromJson(value);
    }

}
