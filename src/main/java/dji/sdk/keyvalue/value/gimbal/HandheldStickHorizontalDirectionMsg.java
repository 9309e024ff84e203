/*
 * Holds one HandheldStickHorizontalDirection as a DJIValue and moves it to and from JSON as a raw
 * integer under the key "direction". fromJson builds a new instance from text and toJson writes
 * the value back.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class HandheldStickHorizontalDirectionMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN, so an unset message serializes as {"direction":65535}.
     */
    HandheldStickHorizontalDirection direction = HandheldStickHorizontalDirection.UNKNOWN;

    public HandheldStickHorizontalDirectionMsg() {
    }

    public HandheldStickHorizontalDirectionMsg(HandheldStickHorizontalDirection direction) {
        this.direction = direction;
    }

    public static HandheldStickHorizontalDirectionMsg fromJson(String jsonStr) {
        HandheldStickHorizontalDirectionMsg result = new HandheldStickHorizontalDirectionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Values 0, 1 and 2 map to MIDDLE, LEFT and RIGHT, and find turns anything else, such
            // as 5, into UNKNOWN.
            result.direction = HandheldStickHorizontalDirection.find(jsonObject.getInt("direction"));
        } catch (Exception e) {
            // Failures return null, never a default object.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (direction != null) {
                jsonObject.put("direction", direction.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public HandheldStickHorizontalDirection getDirection() {
        return direction;
    }

    public void setDirection(HandheldStickHorizontalDirection direction) {
        this.direction = direction;
    }
}
