/*
 * Wraps one ThermalCustomExternalSceneSettings value for JSON exchange, storing it as its integer
 * code under the key "value". fromJson decodes the code through the enum's find, and toJson writes
 * it back through value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link DJIValue}
 */
public class ThermalCustomExternalSceneSettingsMsg implements DJIValue, JNIProguardKeepTag {

    ThermalCustomExternalSceneSettings value = ThermalCustomExternalSceneSettings.UNKNOWN;

    public ThermalCustomExternalSceneSettingsMsg() {
    }

    public ThermalCustomExternalSceneSettingsMsg(ThermalCustomExternalSceneSettings value) {
        this.value = value;
    }
    /**
     * Yields null when the text is not JSON or when "value" is missing or not an int. An int with
     * no matching profile, say 9, yields UNKNOWN instead.
     */
    public static ThermalCustomExternalSceneSettingsMsg fromJson(String jsonData) {
        ThermalCustomExternalSceneSettingsMsg ret;
        try {
            ret = new ThermalCustomExternalSceneSettingsMsg();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.value = ThermalCustomExternalSceneSettings.find(jsonObject.getInt("value"));
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null set through the setter or constructor leaves this key out, and fromJson on
            // that output then returns null.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ThermalCustomExternalSceneSettings getValue() {
        return value;
    }
    public void setValue(ThermalCustomExternalSceneSettings value) {
        this.value = value;
    }

}
