/*
 * Wraps a list of clip states and converts it to and from a JSON object holding one "states"
 * array. Each element goes through VideoClipState's own JSON methods. A failure reading the outer
 * object or the array returns null for the whole list.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoClipList implements DJIValue, JNIProguardKeepTag {
    /**
     * fromJson appends to this default list. The constructor and setter store the caller's list
     * itself, not a copy.
     */
    List<VideoClipState> states = new ArrayList<>();
    
    public VideoClipList() {
    }
    
    public VideoClipList(List<VideoClipState> states) {
        this.states = states;
    }
    
    public static VideoClipList fromJson(String jsonString) {
        VideoClipList value = new VideoClipList();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray array = json.getJSONArray("states");
            for (int i = 0; i < array.length(); i++) {
                // An element that fails to parse is added as null, so the list length still
                // matches the array length.
                value.states.add(VideoClipState.fromJson(array.getString(i)));
            }
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (states != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < states.size(); i++) {
                    // Null entries are written as JSON null, keeping their positions.
                    array.put(states.get(i) == null ? JSONObject.NULL : states.get(i).toJson());
                }
                json.put("states", array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public List<VideoClipState> getStates() {
        return states;
    }

    public void setStates(List<VideoClipState> states) {
        this.states = states;
    }

}
