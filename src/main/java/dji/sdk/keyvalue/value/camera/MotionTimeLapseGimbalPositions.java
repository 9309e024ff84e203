/*
 * Holds an ordered list of gimbal attitudes and converts it to and from a JSON object whose single
 * key "gimbalAttitudes" is an array. fromJson builds a fresh instance and appends one Attitude per
 * array element through Attitude.fromJson, while toJson walks the list and asks each Attitude for
 * its own JSON. Any failure while parsing yields null rather than a partly filled object.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.Attitude;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动延时摄影的云台姿态角数组
 */
public class MotionTimeLapseGimbalPositions implements DJIValue, JNIProguardKeepTag {

    /**
     * 云台姿态列表
     */
    List<Attitude> gimbalAttitudes = new ArrayList<>();

    public MotionTimeLapseGimbalPositions() {
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this value too.
     */
    public MotionTimeLapseGimbalPositions(List<Attitude> gimbalAttitudes) {
        this.gimbalAttitudes = gimbalAttitudes;
    }

    public static MotionTimeLapseGimbalPositions fromJson(String json) {
        MotionTimeLapseGimbalPositions idc;
        try {
            idc = new MotionTimeLapseGimbalPositions();
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("gimbalAttitudes");
            for (int i = 0; i < array.length(); i++) {
                // Elements are read as strings and parsed one by one in array order, so the list
                // order matches the array order.
                idc.gimbalAttitudes.add(Attitude.fromJson(array.getString(i)));
            }
        } catch (Exception ignored) {
            // A missing key, a non-array value or any exception from a nested parse discards the
            // partly filled list.
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null list leaves the key out, and fromJson then returns null for that output.
            if (gimbalAttitudes != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < gimbalAttitudes.size(); i++) {
                    // Null entries become JSON null so the remaining attitudes keep their
                    // positions.
                    array.put(gimbalAttitudes.get(i) == null ? JSONObject.NULL : gimbalAttitudes.get(i).toJson());
                }
                object.put("gimbalAttitudes", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public List<Attitude> getGimbalAttitudes() {
        return gimbalAttitudes;
    }

    public void setGimbalAttitudes(List<Attitude> gimbalAttitudes) {
        this.gimbalAttitudes = gimbalAttitudes;
    }
}
