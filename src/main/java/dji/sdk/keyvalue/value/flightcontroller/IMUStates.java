/*
 * Wraps a list of IMUState entries and converts it to and from a JSON object whose single key
 * "value" holds an array of IMUState objects, delegating each entry to IMUState's fromJson and
 * toJson.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUStates implements DJIValue, JNIProguardKeepTag {
    List<IMUState> value = new ArrayList<>();

    public IMUStates() {
    }

    public IMUStates(List<IMUState> value) {
        this.value = value;
    }

    public static IMUStates fromJson(String str) {
        IMUStates states = new IMUStates();

        // A missing value array makes the whole result null, but an element that IMUState.fromJson
        // cannot parse is added as a null entry rather than failing the list.
        try {
            JSONArray value = new JSONObject(str).getJSONArray("value");
            for (int i = 0; i < value.length(); i++) {
                states.value.add(IMUState.fromJson(value.getString(i)));
            }
        } catch (Exception e) {
            states = null;
        }

        return states;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (this.value != null) {
                JSONArray value = new JSONArray();
                for (int i = 0; i < this.value.size(); i++) {
                    // Null entries become JSON null, so the array keeps the list's length and
                    // positions.
                    value.put(this.value.get(i) == null ? JSONObject.NULL : this.value.get(i).toJson());
                }
                object.put("value", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public List<IMUState> getValue() {
        return this.value;
    }

    public void setValue(List<IMUState> value) {
        this.value = value;
    }
}
