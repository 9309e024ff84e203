/*
 * Carries one In2CameraLicenseInitStatus under the JSON key "type". toJson writes the constant's
 * integer code, and fromJson maps the code back through In2CameraLicenseInitStatus.find, returning
 * null if the text cannot be parsed or lacks an integer "type".
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class In2CameraLicenseInitStatusMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN, whose code is 65535, so a default-built message serializes as
     * {"type":65535}.
     */
    In2CameraLicenseInitStatus type = In2CameraLicenseInitStatus.UNKNOWN;

    public In2CameraLicenseInitStatusMsg() {
    }

    public In2CameraLicenseInitStatusMsg(final In2CameraLicenseInitStatus type) {
        this.type = type;
    }

    public static  In2CameraLicenseInitStatusMsg fromJson(String jsonStr) {
        In2CameraLicenseInitStatusMsg returnValue = null;
        try {
            In2CameraLicenseInitStatusMsg result = new In2CameraLicenseInitStatusMsg();
            final JSONObject json = new JSONObject(jsonStr);
            // An unlisted code such as 9 still parses and becomes UNKNOWN; only a missing or
            // non-integer key makes fromJson return null.
            result.type = In2CameraLicenseInitStatus.find(json.getInt("type"));
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // A type set to null is omitted, and feeding that output's text back to fromJson then
            // returns null.
            if(type != null) {
                json.put("type", type.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public In2CameraLicenseInitStatus getType() {
        return type;
    }

    public void setType(final In2CameraLicenseInitStatus type) {
        this.type = type;
    }

}
