/*
 * Wraps one ThermalDigitalZoomFactor for JSON. It is stored under "factor" as the integer from
 * value() and read back by passing that integer to ThermalDigitalZoomFactor.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link DJIValue}
 */
public class ThermalDigitalZoomFactorMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN, so toJson on a fresh instance writes its code rather than omitting the
     * key.
     */
    ThermalDigitalZoomFactor factor = ThermalDigitalZoomFactor.UNKNOWN;

    public ThermalDigitalZoomFactorMsg() {
    }

    public ThermalDigitalZoomFactorMsg(ThermalDigitalZoomFactor factor) {
        this.factor = factor;
    }
    /**
     * Any parse failure, including a missing or non-integer "factor", is swallowed and reported as
     * a null return.
     */
    public static ThermalDigitalZoomFactorMsg fromJson(String jsonData) {
        ThermalDigitalZoomFactorMsg ret;
        try {
            ret = new ThermalDigitalZoomFactorMsg();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.factor = ThermalDigitalZoomFactor.find(jsonObject.getInt("factor"));
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null factor the key is omitted, and feeding that output back to fromJson
            // gives null.
            if (factor != null) {
                jsonObject.put("factor", factor.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ThermalDigitalZoomFactor getFactor() {
        return factor;
    }
    public void setFactor(ThermalDigitalZoomFactor factor) {
        this.factor = factor;
    }

}
