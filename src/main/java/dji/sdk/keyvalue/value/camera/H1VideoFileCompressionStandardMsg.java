/*
 * Wraps one H1VideoFileCompressionStandard for JSON exchange, storing its integer code under
 * "type". fromJson maps the code through find, so {"type":1} gives H265 and {"type":5} gives
 * UNKNOWN, while invalid JSON or a missing key returns null. toJson writes the code back, for
 * example H264 as 0.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class H1VideoFileCompressionStandardMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to UNKNOWN, so a no-argument instance serialises code 65535 instead of leaving the
     * key out.
     */
    H1VideoFileCompressionStandard type = H1VideoFileCompressionStandard.UNKNOWN;

    public H1VideoFileCompressionStandardMsg() {}

    public H1VideoFileCompressionStandardMsg(H1VideoFileCompressionStandard type) {
        this.type = type;

    }

    public static H1VideoFileCompressionStandardMsg fromJson(String content) {
        H1VideoFileCompressionStandardMsg result = null;
        try {
            result = new H1VideoFileCompressionStandardMsg();
            JSONObject obj = new JSONObject(content);

            result.type = H1VideoFileCompressionStandard.find(obj.getInt("type"));
        
        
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

    
    public H1VideoFileCompressionStandard getType() {
        return this.type;
    }

    public void setType(H1VideoFileCompressionStandard type) {
        this.type = type;
    }
    
}
