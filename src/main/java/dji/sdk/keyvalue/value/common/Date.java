/*
 * Holds a date as three nullable integers, year, month and day, and converts them to and from a
 * flat JSON object using those keys. No part is range-checked, so a month of 13 or a day of 0
 * passes through both directions unchanged.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注：参考值：{ "year": 0, "month": 0, "day": 0, }
 */
public class Date implements DJIValue, JNIProguardKeepTag {
    public Date() {
        year = 0;
        month = 0;
        day = 0;
    }

    Integer year = 0;
    Integer month = 0;
    Integer day = 0;

    public Date(Integer year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private static Date mFromJson(String json) {
        Date obj = new Date();
        try {
            JSONObject object = new JSONObject(json);

            // getInt requires each key with a numeric value and truncates fractions, so a month of
            // 3.7 is stored as 3. Any missing key makes the whole result null.
            obj.year = object.getInt("year");
            obj.month = object.getInt("month");
            obj.day = object.getInt("day");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Null parts are left out of the output, so the written object no longer parses with
            // fromJson.
            if (this.year != null) {
                object.put("year", this.year);
            }
            if (this.month != null) {
                object.put("month", this.month);
            }
            if (this.day != null) {
                object.put("day", this.day);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }


    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }


    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public static Date fromJson(String value) {
        return mFromJson(value);
    }

}
