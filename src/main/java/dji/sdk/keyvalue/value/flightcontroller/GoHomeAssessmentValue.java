/*
 * Holds seven numeric figures about returning home and landing (battery percentages, a radius, a
 * countdown and times) and converts them to and from a flat JSON object whose keys match the field
 * names. fromJson builds a default instance and overwrites every field from the parsed string,
 * while toJson writes each non-null field back under the same key. Because toJson drops null
 * fields but fromJson requires all seven keys, an instance with any null field does not survive a
 * round trip through JSON: reading its output back yields null.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GoHomeAssessmentValue implements DJIValue, JNIProguardKeepTag {
    /**
     * Fields default to zero rather than null, so a freshly constructed instance serializes all
     * seven keys; they can still become null through the full constructor or the setters.
     */
    Integer batteryPercentNeededToGoHome = 0;
    Integer batteryPercentNeededToLand = 0;
    Double maxRadiusCanFlyAndGoHome = 0.0;
    Integer smartRTHCountdown = 0;
    Integer remainingFlightTime = 0;
    Integer timeNeededToGoHome = 0;
    Integer timeNeededToLand = 0;

    public GoHomeAssessmentValue() {
    }

    /**
     * Arguments follow the field declaration order and are stored as given, so a null argument
     * later makes toJson omit that key; six of the seven are Integers, so swapping two of them
     * still compiles.
     */
    public GoHomeAssessmentValue(Integer batteryPercentNeededToGoHome, Integer batteryPercentNeededToLand, Double maxRadiusCanFlyAndGoHome, Integer smartRTHCountdown, Integer remainingFlightTime, Integer timeNeededToGoHome, Integer timeNeededToLand) {
        this.batteryPercentNeededToGoHome = batteryPercentNeededToGoHome;
        this.batteryPercentNeededToLand = batteryPercentNeededToLand;
        this.maxRadiusCanFlyAndGoHome = maxRadiusCanFlyAndGoHome;
        this.smartRTHCountdown = smartRTHCountdown;
        this.remainingFlightTime = remainingFlightTime;
        this.timeNeededToGoHome = timeNeededToGoHome;
        this.timeNeededToLand = timeNeededToLand;
    }

    public static GoHomeAssessmentValue fromJson(String str) {
        GoHomeAssessmentValue value = new GoHomeAssessmentValue();

        // Every key is read with a strict getter, so a malformed string, a missing key or a value
        // that cannot be read as a number throws; the catch then discards the partly filled
        // instance and the method returns null rather than a mix of parsed and default values.
        try {
            JSONObject object = new JSONObject(str);
            value.batteryPercentNeededToGoHome = object.getInt("batteryPercentNeededToGoHome");
            value.batteryPercentNeededToLand = object.getInt("batteryPercentNeededToLand");
            value.maxRadiusCanFlyAndGoHome = object.getDouble("maxRadiusCanFlyAndGoHome");
            value.smartRTHCountdown = object.getInt("smartRTHCountdown");
            value.remainingFlightTime = object.getInt("remainingFlightTime");
            value.timeNeededToGoHome = object.getInt("timeNeededToGoHome");
            value.timeNeededToLand = object.getInt("timeNeededToLand");
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // A JSONException ends the remaining puts, so the returned object may hold only the keys
        // written before the failure; org.json rejects non-finite doubles, so a NaN
        // maxRadiusCanFlyAndGoHome leaves out that key and the four after it.
        try {
            if (batteryPercentNeededToGoHome != null) {
                object.put("batteryPercentNeededToGoHome", batteryPercentNeededToGoHome);
            }
            if (batteryPercentNeededToLand != null) {
                object.put("batteryPercentNeededToLand", batteryPercentNeededToLand);
            }
            if (maxRadiusCanFlyAndGoHome != null) {
                object.put("maxRadiusCanFlyAndGoHome", maxRadiusCanFlyAndGoHome);
            }
            if (smartRTHCountdown != null) {
                object.put("smartRTHCountdown", smartRTHCountdown);
            }
            if (remainingFlightTime != null) {
                object.put("remainingFlightTime", remainingFlightTime);
            }
            if (timeNeededToGoHome != null) {
                object.put("timeNeededToGoHome", timeNeededToGoHome);
            }
            if (timeNeededToLand != null) {
                object.put("timeNeededToLand", timeNeededToLand);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Integer getBatteryPercentNeededToGoHome() {
        return this.batteryPercentNeededToGoHome;
    }

    public void setBatteryPercentNeededToGoHome(Integer batteryPercentNeededToGoHome) {
        this.batteryPercentNeededToGoHome = batteryPercentNeededToGoHome;
    }

    public Integer getBatteryPercentNeededToLand() {
        return this.batteryPercentNeededToLand;
    }

    public void setBatteryPercentNeededToLand(Integer batteryPercentNeededToLand) {
        this.batteryPercentNeededToLand = batteryPercentNeededToLand;
    }

    public Double getMaxRadiusCanFlyAndGoHome() {
        return this.maxRadiusCanFlyAndGoHome;
    }

    public void setMaxRadiusCanFlyAndGoHome(Double maxRadiusCanFlyAndGoHome) {
        this.maxRadiusCanFlyAndGoHome = maxRadiusCanFlyAndGoHome;
    }

    public Integer getSmartRTHCountdown() {
        return this.smartRTHCountdown;
    }

    public void setSmartRTHCountdown(Integer smartRTHCountdown) {
        this.smartRTHCountdown = smartRTHCountdown;
    }

    public Integer getRemainingFlightTime() {
        return this.remainingFlightTime;
    }

    public void setRemainingFlightTime(Integer remainingFlightTime) {
        this.remainingFlightTime = remainingFlightTime;
    }

    public Integer getTimeNeededToGoHome() {
        return this.timeNeededToGoHome;
    }

    public void setTimeNeededToGoHome(Integer timeNeededToGoHome) {
        this.timeNeededToGoHome = timeNeededToGoHome;
    }

    public Integer getTimeNeededToLand() {
        return this.timeNeededToLand;
    }

    public void setTimeNeededToLand(Integer timeNeededToLand) {
        this.timeNeededToLand = timeNeededToLand;
    }
}
