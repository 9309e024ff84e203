/*
 * Holds an ordered list of CameraShutterSpeed constants and converts it to and from JSON {"value":
 * [code, ...]}. fromJson decodes each array entry through CameraShutterSpeed.find in order, and
 * toJson writes each constant's code in list order, so duplicates and ordering survive a round
 * trip.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraShutterSpeedRangeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * The constructor and setValue store the caller's list itself, so later changes to that list
     * show up here.
     */
    List<CameraShutterSpeed> value = new ArrayList<>();

    public CameraShutterSpeedRangeMsg() {
    }

    public CameraShutterSpeedRangeMsg(List<CameraShutterSpeed> v) {
        value = v;
    }

    public static CameraShutterSpeedRangeMsg fromJson(String jsonStr) {
        CameraShutterSpeedRangeMsg msg = new CameraShutterSpeedRangeMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray array = jsonObj.getJSONArray("value");
            for (int i = 0; i < array.length(); i++) {
                // An unknown code becomes UNKNOWN rather than an error, so [48, 99] decodes to
                // SHUTTER_SPEED1, UNKNOWN. A non-integer entry throws and discards the partial
                // list by returning null.
                msg.value.add(CameraShutterSpeed.find(array.getInt(i)));
            }
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (value != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < value.size(); i++) {
                    // Elements must be non-null, because a null entry throws NullPointerException,
                    // which the JSONException handler does not catch.
                    array.put(value.get(i).value());
                }
                jsonObj.put("value", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public List<CameraShutterSpeed> getValue() {
        return value;
    }

    public void setValue(List<CameraShutterSpeed> value) {
        this.value = value;
    }
}
