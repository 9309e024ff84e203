/*
 * Wraps one SSDTotalSpace constant in a value object serialised as a JSON object whose "value" key
 * holds the constant's integer code.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDTotalSpaceMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * The field is itself named value, so the JSON key is "value" and toJson calls value() on it.
     */
    SSDTotalSpace value = SSDTotalSpace.UNKNOWN;

    public SSDTotalSpaceMsg() {
    }

    public SSDTotalSpaceMsg(SSDTotalSpace value) {
        this.value = value;
    }

    /**
     * The code read under "value" goes through SSDTotalSpace.find. A missing or non-integer key,
     * or malformed text, returns null instead of an object.
     */
    public static SSDTotalSpaceMsg fromJson(String json) {
        SSDTotalSpaceMsg obj = new SSDTotalSpaceMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.value = SSDTotalSpace.find(root.getInt("value"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // Setting the field to null drops the key, which fromJson would then reject with a
            // null return.
            if (this.value != null) {
                root.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public SSDTotalSpace getValue() {
        return value;
    }

    public void setValue(SSDTotalSpace value) {
        this.value = value;
    }
}
