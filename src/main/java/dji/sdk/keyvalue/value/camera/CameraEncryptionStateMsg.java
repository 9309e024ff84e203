/*
 * Wraps a single CameraEncryptionState so it can travel as JSON of the form {"value": code}.
 * fromJson turns the integer code back into the enum through CameraEncryptionState.find, and
 * toJson writes the enum's value() code out again.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraEncryptionStateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Starts as UNKNOWN, but the constructor and setter may store null, and toJson then skips the
     * key.
     */
    CameraEncryptionState value = CameraEncryptionState.UNKNOWN;

    public CameraEncryptionStateMsg() {
    }

    public CameraEncryptionStateMsg(CameraEncryptionState _value) {
        this.value = _value;
    }

    /**
     * Any failure yields null rather than a default object, such as unparsable text or a "value"
     * key that is missing or not an integer.
     */
    public static CameraEncryptionStateMsg fromJson(String jsonString) {
        CameraEncryptionStateMsg object = new CameraEncryptionStateMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.value = CameraEncryptionState.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraEncryptionState getValue() {
        return value;
    }

    public void setValue(CameraEncryptionState value) {
        this.value = value;
    }

}
