/*
 * Holds one HandheldStickVerticalDirection as a DJIValue, exchanged with JSON as the constant's
 * raw integer under the key "direction".
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class HandheldStickVerticalDirectionMsg implements DJIValue, JNIProguardKeepTag {

    HandheldStickVerticalDirection direction = HandheldStickVerticalDirection.UNKNOWN;

    public HandheldStickVerticalDirectionMsg() {
    }

    public HandheldStickVerticalDirectionMsg(HandheldStickVerticalDirection direction) {
        this.direction = direction;
    }

    public static HandheldStickVerticalDirectionMsg fromJson(String jsonStr) {
        HandheldStickVerticalDirectionMsg result = new HandheldStickVerticalDirectionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Here 1 reads as UP and 2 as DOWN, while an unlisted number like 9 becomes UNKNOWN,
            // which toJson writes as 65535, so the original number is lost on a round trip.
            result.direction = HandheldStickVerticalDirection.find(jsonObject.getInt("direction"));
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null direction the key is omitted, and fromJson then returns null for that
            // output because getInt throws on a missing key.
            if (direction != null) {
                jsonObject.put("direction", direction.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public HandheldStickVerticalDirection getDirection() {
        return direction;
    }

    public void setDirection(HandheldStickVerticalDirection direction) {
        this.direction = direction;
    }
}
