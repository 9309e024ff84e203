/*
 * Carries one In2CameraProtocolVersion under the JSON key "version". toJson writes the constant's
 * value() code, and fromJson reads an integer and converts it with In2CameraProtocolVersion.find.
 * Any parse failure, a missing key or a non-integer value makes fromJson return null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class In2CameraProtocolVersionMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as UNKNOWN, so a message built with the no-argument constructor still serializes a
     * "version" key.
     */
    In2CameraProtocolVersion version = In2CameraProtocolVersion.UNKNOWN;

    public In2CameraProtocolVersionMsg() {
    }

    public In2CameraProtocolVersionMsg(final In2CameraProtocolVersion version) {
        this.version = version;
    }

    public static  In2CameraProtocolVersionMsg fromJson(String jsonStr) {
        In2CameraProtocolVersionMsg returnValue = null;
        try {
            In2CameraProtocolVersionMsg result = new In2CameraProtocolVersionMsg();
            final JSONObject json = new JSONObject(jsonStr);
            // Whatever find returns is stored as is; fromJson itself adds no fallback.
            result.version = In2CameraProtocolVersion.find(json.getInt("version"));
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // A null version yields an empty JSON object, which fromJson cannot read back and
            // answers with null.
            if(version != null) {
                json.put("version", version.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public In2CameraProtocolVersion getVersion() {
        return version;
    }

    public void setVersion(final In2CameraProtocolVersion version) {
        this.version = version;
    }

}
