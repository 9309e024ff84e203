/*
 * Carries a QuickCameraMode in a JSON object under the key "mode" as its integer code. fromJson
 * resolves the code through QuickCameraMode.find, so 4 becomes PHOTO_AEB and an unlisted code like
 * 12 becomes UNKNOWN, and toJson writes mode.value() back.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickCameraModeValue implements DJIValue, JNIProguardKeepTag {
    QuickCameraMode mode;

    public QuickCameraModeValue() {
        this.mode = QuickCameraMode.UNKNOWN;
    }

    public QuickCameraModeValue(QuickCameraMode quickCameraMode) {
        this.mode = QuickCameraMode.UNKNOWN;
        this.mode = quickCameraMode;
    }

    /**
     * Returns null on malformed JSON or a missing or non-integer "mode" key.
     */
    public static QuickCameraModeValue fromJson(String str) {
        try {
            QuickCameraModeValue quickCameraModeValue = new QuickCameraModeValue();
            quickCameraModeValue.mode = QuickCameraMode.find(new JSONObject(str).getInt("mode"));
            return quickCameraModeValue;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A mode set to null yields an empty object.
            if (this.mode != null) {
                object.put("mode", this.mode.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public QuickCameraMode getMode() {
        return this.mode;
    }

    public void setMode(QuickCameraMode quickCameraMode) {
        this.mode = quickCameraMode;
    }
}
