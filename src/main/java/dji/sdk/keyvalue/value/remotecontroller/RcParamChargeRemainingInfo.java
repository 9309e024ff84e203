/*
 * Pairs two integer battery readings, batteryPower and batteryPercent, and moves them to and from
 * JSON objects keyed by those names. Parsing is all-or-nothing: fromJson returns null if either
 * key is missing or not numeric.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RcParamChargeRemainingInfo implements DJIValue, JNIProguardKeepTag {
    /**
     * No range is enforced on either field. Any int, or null, can be stored, and a null value is
     * dropped from the toJson output.
     */
    Integer batteryPower = 0;
    Integer batteryPercent = 0;

    public RcParamChargeRemainingInfo() {

    }

    public RcParamChargeRemainingInfo(Integer batteryPower, Integer batteryPercent) {
        this.batteryPower = batteryPower;
        this.batteryPercent = batteryPercent;
    }

    public static RcParamChargeRemainingInfo fromJson(String str) {
        RcParamChargeRemainingInfo obj = null;
        try {
            obj = new RcParamChargeRemainingInfo();
            JSONObject jsonObject = new JSONObject(str);
            obj.batteryPower = jsonObject.getInt("batteryPower");
            // Read after batteryPower, but a failure here still loses the value already read,
            // because the catch replaces the object with null.
            obj.batteryPercent = jsonObject.getInt("batteryPercent");
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.batteryPower != null) {
                jsonObject.put("batteryPower", this.batteryPower);
            }
            if (this.batteryPercent != null) {
                jsonObject.put("batteryPercent", this.batteryPercent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public Integer getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(Integer value) {
        this.batteryPower = value;
    }

    public Integer getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(Integer value) {
        this.batteryPercent = value;
    }

}
