/*
 * Wraps one SSDColor in a value object that converts to and from a JSON object holding the color's
 * integer code under the key "color".
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDColorMsg implements DJIValue, JNIProguardKeepTag {

    SSDColor color = SSDColor.UNKNOWN;

    public SSDColorMsg() {
    }

    public SSDColorMsg(SSDColor color) {
        this.color = color;
    }

    /**
     * Any exception while parsing, such as malformed text or a missing or non-integer "color" key,
     * makes this return null rather than an object left at UNKNOWN.
     */
    public static SSDColorMsg fromJson(String json) {
        SSDColorMsg obj = new SSDColorMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.color = SSDColor.find(root.getInt("color"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // A null color leaves the key out, so passing that output back to fromJson gives null.
            if (this.color != null) {
                root.put("color", this.color.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public SSDColor getColor() {
        return color;
    }

    public void setColor(SSDColor color) {
        this.color = color;
    }
}
