/*
 * Wraps one CameraFileIndexMode so it can travel as a JSON object of the form {"value": code}.
 * toJson writes the mode's integer code, and the static fromJson reads that code back and turns it
 * into a mode through CameraFileIndexMode.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraFileIndexModeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Package-private; the no-argument constructor sets UNKNOWN, but the other constructor and
     * setValue may leave it null.
     */
    CameraFileIndexMode value;

    public CameraFileIndexModeMsg() {
        this.value = CameraFileIndexMode.UNKNOWN;
    }

    public CameraFileIndexModeMsg(CameraFileIndexMode value) {
        this.value = value;
    }

    public static CameraFileIndexModeMsg fromJson(String jsonString) {
        CameraFileIndexModeMsg msg = new CameraFileIndexModeMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            msg.value = CameraFileIndexMode.find(value);
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null mode yields an empty object {}, which fromJson would then reject and turn
            // into null.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraFileIndexMode getValue() {
        return value;
    }

    public void setValue(CameraFileIndexMode value) {
        this.value = value;
    }
}
