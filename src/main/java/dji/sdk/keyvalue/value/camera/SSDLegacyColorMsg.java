/*
 * Wraps one SSDLegacyColor in a value object stored as its integer code under the JSON key
 * "color". fromJson parses and toJson serialises.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDLegacyColorMsg implements DJIValue, JNIProguardKeepTag {

    SSDLegacyColor color = SSDLegacyColor.UNKNOWN;

    public SSDLegacyColorMsg() {
    }

    public SSDLegacyColorMsg(SSDLegacyColor color) {
        this.color = color;
    }

    /**
     * The code goes through SSDLegacyColor.find. So {"color":46} yields D_COLOR_1 and {"color":7}
     * yields UNKNOWN, while a missing key or bad text throws and returns null.
     */
    public static SSDLegacyColorMsg fromJson(String json) {
        SSDLegacyColorMsg obj = new SSDLegacyColorMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.color = SSDLegacyColor.find(root.getInt("color"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // A null color leaves the key out, so that output passed back to fromJson gives null.
            if (this.color != null) {
                root.put("color", this.color.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public SSDLegacyColor getColor() {
        return color;
    }

    public void setColor(SSDLegacyColor color) {
        this.color = color;
    }
}
