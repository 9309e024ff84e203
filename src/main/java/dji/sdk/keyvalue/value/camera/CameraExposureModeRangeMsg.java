/*
 * Keeps a list of CameraExposureMode entries and maps it to and from {"value": [codes]} JSON. Each
 * code is decoded with find and encoded with value() in list order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureModeRangeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Mutable and shared: the constructor, setter and getter pass this list by reference, so
     * outside changes show up in toJson.
     */
    List<CameraExposureMode> value = new ArrayList<CameraExposureMode>();

    public CameraExposureModeRangeMsg() {
    }

    public CameraExposureModeRangeMsg(List<CameraExposureMode> _value) {
        this.value = _value;
    }

    /**
     * For {"value":[]} the result holds an empty list. A missing array, or an element that cannot
     * be read as an int, makes the whole result null.
     */
    public static CameraExposureModeRangeMsg fromJson(String jsonString) {
        CameraExposureModeRangeMsg object = new CameraExposureModeRangeMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("value");
            for (int i = 0; i < jsonArray.length(); ++i) {
                object.value.add(CameraExposureMode.find(jsonArray.getInt(i)));
            }
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                JSONArray jsonArray = new JSONArray();
                // A null entry throws a NullPointerException, which the JSONException catch does
                // not cover.
                for (int i = 0; i < value.size(); ++i) {
                    jsonArray.put(value.get(i).value());
                }
                jsonObject.put("value", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public List<CameraExposureMode> getValue() {
        return value;
    }

    public void setValue(List<CameraExposureMode> value) {
        this.value = value;
    }

}
