/*
 * Holds the thermal camera's selected scene as a ThermalScene and converts it to and from a JSON
 * object with a single integer "value" key.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the currently selected scene for the thermal camera.
 * <br />Defalt value: UNKNOWN
 */
public class ThermalSceneMsg implements DJIValue, JNIProguardKeepTag {

    ThermalScene value = ThermalScene.UNKNOWN;

    public ThermalSceneMsg() {
    }

    public ThermalSceneMsg(ThermalScene value) {
        this.value = value;
    }
    /**
     * Returns null on malformed text or on a missing or non-integer "value"; otherwise the integer
     * goes through ThermalScene.find.
     */
    public static ThermalSceneMsg fromJson(String jsonData) {
        ThermalSceneMsg ret;
        try {
            ret = new ThermalSceneMsg();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.value = ThermalScene.find(jsonObject.getInt("value"));
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Omits the key when value is null; the result then has no "value" key, and fromJson
            // would return null for it.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ThermalScene getValue() {
        return value;
    }
    public void setValue(ThermalScene value) {
        this.value = value;
    }

}
