/*
 * Wraps one VideoRatio for JSON exchange under the key "value". fromJson reads that key with
 * getInt and decodes it through VideoRatio.find, returning null on malformed JSON or on a missing
 * or non-integer "value". toJson writes value.value() back and leaves the key out when the field
 * is null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class H1VideoWidthHeightRatioMsg implements DJIValue, JNIProguardKeepTag {
    VideoRatio value = VideoRatio.UNKNOWN;

    public H1VideoWidthHeightRatioMsg() {}

    public H1VideoWidthHeightRatioMsg(VideoRatio value) {
        this.value = value;

    }

    public static H1VideoWidthHeightRatioMsg fromJson(String content) {
        H1VideoWidthHeightRatioMsg result = null;
        try {
            result = new H1VideoWidthHeightRatioMsg();
            JSONObject obj = new JSONObject(content);

            result.value = VideoRatio.find(obj.getInt("value"));
        
        
        } catch (Exception e) {
            // Dropping the partial instance makes a null return the only sign of failure; no
            // exception reaches the caller.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (value != null) {
                result.put("value", value.value());
            }
          
         
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    public VideoRatio getValue() {
        return this.value;
    }

    public void setValue(VideoRatio value) {
        this.value = value;
    }
    
}
