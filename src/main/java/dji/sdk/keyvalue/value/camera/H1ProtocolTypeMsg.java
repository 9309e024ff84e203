/*
 * Wraps a single H1ProtocolType for JSON exchange under the key "type", storing its integer code.
 * fromJson decodes through H1ProtocolType.find, so a code such as 6 becomes UNKNOWN, while
 * malformed input or a missing key yields null. toJson omits the key when the field is null and
 * prints, rather than rethrows, any JSONException.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class H1ProtocolTypeMsg implements DJIValue, JNIProguardKeepTag {
    H1ProtocolType type = H1ProtocolType.UNKNOWN;

    public H1ProtocolTypeMsg() {}

    public H1ProtocolTypeMsg(H1ProtocolType type) {
        this.type = type;

    }

    public static H1ProtocolTypeMsg fromJson(String content) {
        H1ProtocolTypeMsg result = null;
        try {
            result = new H1ProtocolTypeMsg();
            JSONObject obj = new JSONObject(content);

            result.type = H1ProtocolType.find(obj.getInt("type"));
        
        
        } catch (Exception e) {
            // The partly built instance is dropped, so callers get either a complete result or
            // null.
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

    
    public H1ProtocolType getType() {
        return this.type;
    }

    public void setType(H1ProtocolType type) {
        this.type = type;
    }
    
}
