/*
 * Holds a list of CameraISO settings and converts it to and from a JSON object whose "value" key
 * is an array of integer codes. fromJson maps each code with CameraISO.find, and toJson writes
 * each element's value() in list order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraISORangeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * The list-taking constructor and setValue keep the caller's list itself, and getValue returns
     * it without copying.
     */
    List<CameraISO> value;

    public CameraISORangeMsg() {
        this.value = new ArrayList<>();
    }

    public CameraISORangeMsg(List<CameraISO> value) {
        this.value = value;
    }

    public static CameraISORangeMsg fromJson(String jsonString) {
        // Starts with an empty list, so an empty array parses to an empty range instead of null.
        CameraISORangeMsg msg = new CameraISORangeMsg();
        try {
            JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("value");
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Codes are converted one by one in array order; an element that is not an integer
                // throws and ends the parse.
                msg.value.add(CameraISO.find(jsonArray.getInt(i)));
            }
        } catch (Exception e) {
            // On any failure the partially filled message is dropped and null is returned.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                JSONArray valueArray = new JSONArray();
                for (int i = 0; i < value.size(); ++i) {
                    // Each element must be non-null, because value() is called on it and only
                    // JSONException is caught below.
                    valueArray.put(value.get(i).value());
                }
                jsonObject.put("value", valueArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public List<CameraISO> getValue() {
        return value;
    }

    public void setValue(List<CameraISO> value) {
        this.value = value;
    }
}
