/*
 * Describes a rectangle with four nullable integers, x, y, width and height, and converts it to
 * and from a flat JSON object using those names. fromJson needs all four keys and returns null
 * otherwise. toJson writes each field that is not null.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IntRect implements DJIValue, JNIProguardKeepTag {
    public IntRect() {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    /**
     * No rule ties these fields together. Negative or zero width and height are kept as given, and
     * no right or bottom edge is computed.
     */
    Integer x = 0;
    Integer y = 0;
    Integer width = 0;
    Integer height = 0;

    public IntRect(Integer x, Integer y, Integer width, Integer height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    private static IntRect mFromJson(String json) {
        IntRect obj = new IntRect();
        try {
            JSONObject object = new JSONObject(json);

            // Fractions are truncated on each read, so a width of 10.6 is stored as 10. Any
            // missing key discards the object.
            obj.x = object.getInt("x");
            obj.y = object.getInt("y");
            obj.width = object.getInt("width");
            obj.height = object.getInt("height");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Integer values are always valid JSON numbers, so only a null field drops a key here.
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


    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }


    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public static IntRect fromJson(String value) {
        return mFromJson(value);
    }

}
