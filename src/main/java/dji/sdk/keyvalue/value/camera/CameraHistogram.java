/*
 * Holds a list of integers and converts it to and from a JSON object whose "value" key holds an
 * array. fromJson appends each array element in order, and toJson copies the list back into a new
 * array.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraHistogram implements DJIValue, JNIProguardKeepTag {
    /**
     * The constructor taking a list stores that list itself, and getValue hands out the same list,
     * so changes made by a caller show up here.
     */
    List<Integer> value;

    public CameraHistogram() {
        this.value = new ArrayList<>();
    }

    public CameraHistogram(List<Integer> value) {
        this.value = value;
    }

    public static CameraHistogram fromJson(String jsonString) {
        // Starts with an empty list, so {"value":[]} parses to an empty histogram, not null.
        CameraHistogram msg = new CameraHistogram();
        try {
            JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("value");
            for (int i = 0; i < jsonArray.length(); ++i) {
                // {"value":[3,0,5]} yields [3, 0, 5]; a single element that is not an integer
                // aborts the whole parse.
                msg.value.add(jsonArray.getInt(i));
            }
        } catch (Exception e) {
            // Partial results are dropped: the method returns null on any exception.
            msg = null;
        }
        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null list gives {} with no "value" key.
            if (value != null) {
                JSONArray valueArray = new JSONArray();
                for (int i = 0; i < value.size(); ++i) {
                    valueArray.put(value.get(i));
                }
                jsonObject.put("value", valueArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public List<Integer> getValue() {
        return value;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }
}
