/*
 * Wraps a single SSD format type for JSON exchange under the key "type", storing the enum's
 * integer code. fromJson reads that code and maps it through H1FormatSSDType.find, so an
 * unrecognised number such as 7 becomes UNKNOWN, while a missing key or a malformed string makes
 * it return null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class H1FormatSSDMsg implements DJIValue, JNIProguardKeepTag {
    H1FormatSSDType type = H1FormatSSDType.UNKNOWN;

    public H1FormatSSDMsg() {}

    public H1FormatSSDMsg(H1FormatSSDType type) {
        this.type = type;

    }

    public static H1FormatSSDMsg fromJson(String content) {
        H1FormatSSDMsg result = null;
        try {
            result = new H1FormatSSDMsg();
            JSONObject obj = new JSONObject(content);

            result.type = H1FormatSSDType.find(obj.getInt("type"));
        
        
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            // A null type is left out entirely, so the output is then an empty object.
            if (type != null) {
                result.put("type", type.value());
            }
          
         
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    public H1FormatSSDType getType() {
        return this.type;
    }

    public void setType(H1FormatSSDType type) {
        this.type = type;
    }
    
}
