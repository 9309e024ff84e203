/*
 * Pairs an In2CameraLooksType with an In2CameraLooksColor and converts them to JSON under "type"
 * and "color" as integer codes. fromJson decodes both through each enum's find, so unlisted codes
 * become UNKNOWN, and it returns null if either key is missing, is not an integer, or the text
 * does not parse.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class In2CameraLooksMsg implements DJIValue, JNIProguardKeepTag {

    In2CameraLooksType type = In2CameraLooksType.UNKNOWN;
    /**
     * Both fields default to UNKNOWN, so a default-built message serializes as
     * {"type":65535,"color":65535}.
     */
    In2CameraLooksColor color = In2CameraLooksColor.UNKNOWN;

    public In2CameraLooksMsg() {
    }

    public In2CameraLooksMsg(final In2CameraLooksType type,final In2CameraLooksColor color) {
        this.type = type;
        this.color = color;
    }

    public static  In2CameraLooksMsg fromJson(String jsonStr) {
        In2CameraLooksMsg returnValue = null;
        try {
            In2CameraLooksMsg result = new In2CameraLooksMsg();
            final JSONObject json = new JSONObject(jsonStr);
            // Both keys are required; if "type" reads fine but "color" is missing, the whole
            // result is discarded and null is returned.
            result.type = In2CameraLooksType.find(json.getInt("type"));
            result.color = In2CameraLooksColor.find(json.getInt("color"));
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // Each field is checked separately, so a null colour with a set type still writes
            // "type" alone.
            if(type != null) {
                json.put("type", type.value());
            }
            if(color != null) {
                json.put("color", color.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public In2CameraLooksType getType() {
        return type;
    }

    public void setType(final In2CameraLooksType type) {
        this.type = type;
    }

    public In2CameraLooksColor getColor() {
        return color;
    }

    public void setColor(final In2CameraLooksColor color) {
        this.color = color;
    }

}
