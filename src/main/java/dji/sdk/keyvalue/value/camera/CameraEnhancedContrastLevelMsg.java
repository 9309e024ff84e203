/*
 * Holds one CameraEnhancedContrastLevel and converts it to and from JSON shaped {"value": code}.
 * It uses find to decode and value() to encode.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraEnhancedContrastLevelMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so a message built with the empty constructor still serializes as
     * {"value":65535}.
     */
    CameraEnhancedContrastLevel value = CameraEnhancedContrastLevel.UNKNOWN;

    public CameraEnhancedContrastLevelMsg() {
    }

    public CameraEnhancedContrastLevelMsg(CameraEnhancedContrastLevel _value) {
        this.value = _value;
    }

    /**
     * Returns null on any exception. A present but unmatched code like 9 is not an error and
     * becomes UNKNOWN through find.
     */
    public static CameraEnhancedContrastLevelMsg fromJson(String jsonString) {
        CameraEnhancedContrastLevelMsg object = new CameraEnhancedContrastLevelMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraEnhancedContrastLevel.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraEnhancedContrastLevel getValue() {
        return value;
    }

    public void setValue(CameraEnhancedContrastLevel value) {
        this.value = value;
    }

}
