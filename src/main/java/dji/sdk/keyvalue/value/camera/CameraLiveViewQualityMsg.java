/*
 * Carries one CameraLiveViewQuality as a JSON object {"value": code}. fromJson maps the code with
 * CameraLiveViewQuality.find, and toJson writes the held level's value() back under the same key.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraLiveViewQualityMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * UNKNOWN after the no-argument constructor; may be null after the other constructor or
     * setValue.
     */
    CameraLiveViewQuality value;

    public CameraLiveViewQualityMsg() {
        this.value = CameraLiveViewQuality.UNKNOWN;
    }

    public CameraLiveViewQualityMsg(CameraLiveViewQuality value) {
        this.value = value;
    }

    public static CameraLiveViewQualityMsg fromJson(String jsonString) {
        CameraLiveViewQualityMsg msg = new CameraLiveViewQualityMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            // An unlisted code falls back to UNKNOWN through find, so {"value":2} gives SFINE and
            // {"value":8} gives UNKNOWN.
            msg.value = CameraLiveViewQuality.find(value);
        } catch (Exception e) {
            // Only parsing errors, such as a missing or non-integer key, produce null.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null level the object stays empty.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraLiveViewQuality getValue() {
        return value;
    }

    public void setValue(CameraLiveViewQuality value) {
        this.value = value;
    }
}
