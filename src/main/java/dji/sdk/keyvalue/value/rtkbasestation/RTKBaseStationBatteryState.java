/*
 * Carries four integer battery readings of an RTK base station: voltage, current, temperature and
 * capacityPercent. It converts them to and from a flat JSON object that uses those names as keys.
 * fromJson reads the keys in that order and returns null if any one is missing or non-numeric, so
 * it never returns a partly filled object. toJson writes each non-null field, so once any field is
 * set to null the output no longer round-trips through fromJson.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RTKBaseStationBatteryState implements DJIValue, JNIProguardKeepTag {
    /**
     * Units and ranges are not fixed here. Every field defaults to 0 and accepts any Integer or
     * null.
     */
    Integer voltage = 0;
    Integer current = 0;
    Integer temperature = 0;
    Integer capacityPercent = 0;

    public RTKBaseStationBatteryState() {

    }

    public RTKBaseStationBatteryState(Integer voltage, Integer current, Integer temperature, Integer capacityPercent) {
        this.voltage = voltage;
        this.current = current;
        this.temperature = temperature;
        this.capacityPercent = capacityPercent;
    }

    public static RTKBaseStationBatteryState fromJson(String str) {
        RTKBaseStationBatteryState obj = null;
        try {
            obj = new RTKBaseStationBatteryState();
            JSONObject jsonObject = new JSONObject(str);
            // getInt coerces numeric strings and truncates doubles, so "voltage": 12.8 is stored
            // as 12.
            obj.voltage = jsonObject.getInt("voltage");
            obj.current = jsonObject.getInt("current");
            obj.temperature = jsonObject.getInt("temperature");
            obj.capacityPercent = jsonObject.getInt("capacityPercent");
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.voltage != null) {
                jsonObject.put("voltage", this.voltage);
            }
            if (this.current != null) {
                jsonObject.put("current", this.current);
            }
            if (this.temperature != null) {
                jsonObject.put("temperature", this.temperature);
            }
            if (this.capacityPercent != null) {
                jsonObject.put("capacityPercent", this.capacityPercent);
            }
        } catch (JSONException e) {
            // Only logs; the caller gets back the object holding the keys added before the
            // exception.
            e.printStackTrace();
        }

        return jsonObject;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public void setVoltage(Integer value) {
        this.voltage = value;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer value) {
        this.current = value;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer value) {
        this.temperature = value;
    }

    public Integer getCapacityPercent() {
        return capacityPercent;
    }

    public void setCapacityPercent(Integer value) {
        this.capacityPercent = value;
    }

}
