/*
 * Holds an aircraft index and an integer fpvMode, and maps them to and from a JSON object with
 * those two keys. Both keys must be present and numeric for fromJson to return an object;
 * otherwise it returns null.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RcMultiDeviceSelectTargetValue implements DJIValue, JNIProguardKeepTag {
    Integer aircraftIndex = 0;
    /**
     * No set of allowed fpvMode values is defined here; any Integer, or null, is stored unchecked.
     */
    Integer fpvMode = 0;

    public RcMultiDeviceSelectTargetValue() {

    }

    public RcMultiDeviceSelectTargetValue(Integer aircraftIndex, Integer fpvMode) {
        this.aircraftIndex = aircraftIndex;
        this.fpvMode = fpvMode;
    }

    public static RcMultiDeviceSelectTargetValue fromJson(String str) {
        RcMultiDeviceSelectTargetValue obj = null;
        try {
            obj = new RcMultiDeviceSelectTargetValue();
            JSONObject jsonObject = new JSONObject(str);
            obj.aircraftIndex = jsonObject.getInt("aircraftIndex");
            // getInt accepts numeric strings and truncates fractions, so "fpvMode": "1" and 1.7
            // both read as 1.
            obj.fpvMode = jsonObject.getInt("fpvMode");
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.aircraftIndex != null) {
                jsonObject.put("aircraftIndex", this.aircraftIndex);
            }
            // A null field is left out, producing JSON that fromJson would reject.
            if (this.fpvMode != null) {
                jsonObject.put("fpvMode", this.fpvMode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public Integer getAircraftIndex() {
        return aircraftIndex;
    }

    public void setAircraftIndex(Integer value) {
        this.aircraftIndex = value;
    }

    public Integer getFpvMode() {
        return fpvMode;
    }

    public void setFpvMode(Integer value) {
        this.fpvMode = value;
    }

}
