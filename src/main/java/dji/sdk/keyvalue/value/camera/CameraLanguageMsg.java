/*
 * Carries one CameraLanguage as a JSON object {"value": code}. fromJson reads the code and maps it
 * with CameraLanguage.find, and toJson writes value() of the held language.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraLanguageMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * UNKNOWN by default; the other constructor and setValue can set it to null.
     */
    CameraLanguage value;

    public CameraLanguageMsg() {
        this.value = CameraLanguage.UNKNOWN;
    }

    public CameraLanguageMsg(CameraLanguage value) {
        this.value = value;
    }

    public static CameraLanguageMsg fromJson(String jsonString) {
        CameraLanguageMsg msg = new CameraLanguageMsg();
        try {
            int value = new JSONObject(jsonString).getInt("value");
            // find always returns an entry, so {"value":5} gives JAPAN, and an unlisted
            // {"value":9} gives UNKNOWN rather than failing.
            msg.value = CameraLanguage.find(value);
        } catch (Exception e) {
            // Only a parse error, such as malformed text or a missing key, leads to null.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null language leaves the object empty.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraLanguage getValue() {
        return value;
    }

    public void setValue(CameraLanguage value) {
        this.value = value;
    }
}
