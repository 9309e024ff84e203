/*
 * Holds the two integers that set timelapse timing, interval and duration, and converts them to
 * and from a flat JSON object with those two keys.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The time settings for timelapse mode.
 * <br />Defalt value: new TimeLapseTimeSettings()
 */
public class TimeLapseTimeSettings implements DJIValue, JNIProguardKeepTag {

    /**
     * The time interval between adjacent timelapse shots
     */
    Integer interval = 0;

    /**
     * Timelapse recording time
     */
    Integer duration = 0;

    /**
     * Both fields start at 0, so toJson on a fresh instance gives {"interval":0,"duration":0}.
     */
    public TimeLapseTimeSettings() {
    }

    public TimeLapseTimeSettings(Integer interval, Integer duration) {
        this.interval = interval;
        this.duration = duration;
    }
    /**
     * Both keys are required: if either is missing or cannot be read as an int, the result is null
     * rather than a half-filled object. No range check is made, so a negative interval is stored
     * as given.
     */
    public static TimeLapseTimeSettings fromJson(String jsonData) {
        TimeLapseTimeSettings ret;
        try {
            ret = new TimeLapseTimeSettings();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.interval = jsonObject.getInt("interval");
            ret.duration = jsonObject.getInt("duration");
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null Integers set through the setters are left out rather than written as JSON null,
            // and fromJson cannot read that output back.
            if (interval != null) {
                jsonObject.put("interval", interval);
            }
            if (duration != null) {
                jsonObject.put("duration", duration);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Integer getInterval() {
        return interval;
    }
    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getDuration() {
        return duration;
    }
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

}
