/*
 * Pairs a CameraZoomDirection with a CameraZoomSpeed and carries them as JSON with integer codes
 * under "direction" and "speed". fromJson decodes each code through that enum's find, and toJson
 * writes the value() code of each field that is non-null. The getters and setters act on the two
 * fields independently.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraContinuousOpticalZoomParam implements DJIValue, JNIProguardKeepTag {
    /**
     * Both fields default to UNKNOWN, so an instance made with the no-argument constructor encodes
     * UNKNOWN for both keys.
     */
    CameraZoomDirection      direction = CameraZoomDirection.UNKNOWN;
    CameraZoomSpeed        speed = CameraZoomSpeed.UNKNOWN;

    public CameraContinuousOpticalZoomParam() {
    }

    public CameraContinuousOpticalZoomParam(CameraZoomDirection direction, CameraZoomSpeed speed) {
        this.direction = direction;
        this.speed = speed;
    }

    public static CameraContinuousOpticalZoomParam fromJson(String s) {
        CameraContinuousOpticalZoomParam msg = new CameraContinuousOpticalZoomParam();
        try {
            JSONObject jsonObject = new JSONObject(s);
                // Direction is decoded first, but the message is kept only if both keys are
                // present and hold integers. If "speed" is missing, the direction already set is
                // dropped with the whole object and null is returned.
                msg.direction     = CameraZoomDirection.find(jsonObject.getInt("direction"));                msg.speed     = CameraZoomSpeed.find(jsonObject.getInt("speed"));
        } catch (Exception e) {
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each field is checked on its own, so a null direction with a set speed gives only
            // {"speed": code}.
            if (direction != null) {
                jsonObject.put("direction", direction.value());
            }
            if (speed != null) {
                jsonObject.put("speed", speed.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public CameraZoomDirection getDirection() {
        return direction;
    }

    public void setDirection(CameraZoomDirection direction) {
        this.direction = direction;
    }    

    public CameraZoomSpeed getSpeed() {
        return speed;
    }

    public void setSpeed(CameraZoomSpeed speed) {
        this.speed = speed;
    }    

}
