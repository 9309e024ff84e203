/*
 * Holds a 2-D vector as two nullable integers, x and y, and converts it to and from a JSON object
 * keyed x and y.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntVector2D implements DJIValue, JNIProguardKeepTag {
    /**
     * The no-arg constructor yields the zero vector, which is also where fromJson starts before it
     * overwrites both components.
     */
    public IntVector2D() {
        x = 0;
        y = 0;
    }

    Integer x = 0;
    Integer y = 0;

    public IntVector2D(Integer x, Integer y) {
        this.x = x;
        this.y = y;
    }

    private static IntVector2D mFromJson(String json) {
        IntVector2D obj = new IntVector2D();
        try {
            JSONObject object = new JSONObject(json);

            // Both components are required and fractions truncate, so {"x":-3.2,"y":4} gives (-3,
            // 4). A missing component returns null.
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
            // Null components are left out of the output.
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

    public static IntVector2D fromJson(String value) {
        return mFromJson(value);
    }

}
