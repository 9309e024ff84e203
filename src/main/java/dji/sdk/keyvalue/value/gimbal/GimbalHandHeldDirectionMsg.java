/*
 * Holds a gimbal's hand-held direction as a GimbalHandHeldDirectionType and converts it to and
 * from a JSON object whose only key, "direction", holds the type's integer code. The no-argument
 * constructor leaves direction as UNKNOWN. fromJson starts from that default and then overwrites
 * it with the parsed value.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalHandHeldDirectionMsg implements DJIValue, JNIProguardKeepTag {
    GimbalHandHeldDirectionType direction = GimbalHandHeldDirectionType.UNKNOWN;

    public GimbalHandHeldDirectionMsg() {
    }

    public GimbalHandHeldDirectionMsg(GimbalHandHeldDirectionType direction) {
        this.direction = direction;
    }

    public static GimbalHandHeldDirectionMsg fromJson(String jsonStr) {
        GimbalHandHeldDirectionMsg obj = new GimbalHandHeldDirectionMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getInt throws when "direction" is missing or not numeric, which sends control to the
            // catch and makes fromJson return null.
            obj.direction = GimbalHandHeldDirectionType.find(jsonObject.getInt("direction"));
        } catch (Exception exception) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null direction leaves the key out, so toJson gives {}, and fromJson returns null
            // for that text.
            if (direction != null) {
                jsonObject.put("direction", direction.value());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }

    public GimbalHandHeldDirectionType getDirection() {
        return direction;
    }

    public void setDirection(GimbalHandHeldDirectionType direction) {
        this.direction = direction;
    }
}
