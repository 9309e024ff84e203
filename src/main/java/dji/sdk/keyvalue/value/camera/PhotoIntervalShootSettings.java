/*
 * Holds a shot count and a time interval between shots and moves them to and from JSON under
 * "count" and "interval". Both keys are required when parsing, and a null field is left out when
 * writing.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时拍照设置
 */
public class PhotoIntervalShootSettings implements DJIValue, JNIProguardKeepTag {

    /**
     * 设置张数
     */
    Integer count=0;

    /**
     * 时间间隔
     */
    Double interval=0.0;

    public PhotoIntervalShootSettings() {
    }

    public PhotoIntervalShootSettings(Integer count, Double interval) {
        this.count = count;
        this.interval = interval;
    }

    public static PhotoIntervalShootSettings fromJson(String json) {
        PhotoIntervalShootSettings idc;
        try {
            idc = new PhotoIntervalShootSettings();
            JSONObject object = new JSONObject(json);
            idc.count = object.getInt("count");
            // getDouble also takes an integer, so "interval": 2 becomes 2.0.
            idc.interval = object.getDouble("interval");
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // The count is put first, so if putting the interval fails, the returned object still
            // carries the count.
            if (count != null) {
                object.put("count", count);
            }
            if (interval != null) {
                // A NaN or infinite interval makes put throw JSONException, which is printed and
                // leaves "interval" out of the result.
                object.put("interval", interval);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getInterval() {
        return interval;
    }

    public void setInterval(Double interval) {
        this.interval = interval;
    }
}
