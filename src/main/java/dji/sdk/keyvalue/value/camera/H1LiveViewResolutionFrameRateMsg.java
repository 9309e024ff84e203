/*
 * Wraps one live-view resolution and frame-rate setting for JSON exchange, storing the
 * H1LiveViewResolutionFrameRate code under "type". fromJson maps the parsed integer through that
 * enum's find and returns null if the string is not valid JSON or lacks an integer "type"; toJson
 * writes the code back only when the field is non-null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class H1LiveViewResolutionFrameRateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so an instance built with the no-argument constructor serialises that
     * constant's code rather than omitting the key.
     */
    H1LiveViewResolutionFrameRate type = H1LiveViewResolutionFrameRate.UNKNOWN;

    public H1LiveViewResolutionFrameRateMsg() {}

    public H1LiveViewResolutionFrameRateMsg(H1LiveViewResolutionFrameRate type) {
        this.type = type;

    }

    public static H1LiveViewResolutionFrameRateMsg fromJson(String content) {
        H1LiveViewResolutionFrameRateMsg result = null;
        try {
            result = new H1LiveViewResolutionFrameRateMsg();
            JSONObject obj = new JSONObject(content);

            result.type = H1LiveViewResolutionFrameRate.find(obj.getInt("type"));
        
        
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (type != null) {
                result.put("type", type.value());
            }
          
         
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    public H1LiveViewResolutionFrameRate getType() {
        return this.type;
    }

    public void setType(H1LiveViewResolutionFrameRate type) {
        this.type = type;
    }
    
}
