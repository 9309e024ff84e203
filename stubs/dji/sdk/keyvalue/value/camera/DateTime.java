/*
 * Six Integer fields default to 0, so toJson on a new DateTime() writes all six keys as 0; only
 * the six-argument constructor can set the nulls that toJson skips.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value DateTime: a calendar date and time of day; month counts from 1.
 */
public class DateTime implements DJIValue, JNIProguardKeepTag {
    Integer year = 0;
    Integer month = 0;
    Integer day = 0;
    Integer hour = 0;
    Integer minute = 0;
    Integer second = 0;

    public DateTime() {
    }

    public DateTime(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static DateTime fromJson(String jsonString) {
        DateTime value = new DateTime();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.year = json.getInt("year");
            value.month = json.getInt("month");
            value.day = json.getInt("day");
            value.hour = json.getInt("hour");
            value.minute = json.getInt("minute");
            value.second = json.getInt("second");
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Null fields are left out.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (year != null) {
                json.put("year", year);
            }
            if (month != null) {
                json.put("month", month);
            }
            if (day != null) {
                json.put("day", day);
            }
            if (hour != null) {
                json.put("hour", hour);
            }
            if (minute != null) {
                json.put("minute", minute);
            }
            if (second != null) {
                json.put("second", second);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getSecond() {
        return second;
    }
}
