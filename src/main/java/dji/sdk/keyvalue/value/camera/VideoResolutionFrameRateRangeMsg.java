/*
 * Holds a list of resolution and frame-rate pairs and converts it to and from JSON as an array
 * under the key "value". toJson serializes each entry with VideoResolutionFrameRate.toJson.
 * fromJson rebuilds each entry from the array's elements with VideoResolutionFrameRate.fromJson.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResolutionFrameRateRangeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as an empty mutable list. The list-taking constructor and setValue store the caller's
     * list itself, so later changes the caller makes to that list show up here.
     */
    List<VideoResolutionFrameRate> value = new ArrayList<>();

    public VideoResolutionFrameRateRangeMsg() {
    }

    public VideoResolutionFrameRateRangeMsg(List<VideoResolutionFrameRate> value) {this.value = value;}

    public static VideoResolutionFrameRateRangeMsg fromJson(String json) {
        VideoResolutionFrameRateRangeMsg videoResolutionFrameRateRangeMsg = new VideoResolutionFrameRateRangeMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsValue = jsonObject.getJSONArray("value");
            // Entries are appended to the default list in array order. When
            // VideoResolutionFrameRate.fromJson returns null for an element, that null is added as
            // an entry rather than failing the whole parse.
            for (int i = 0; i < jsValue.length(); i++) {
                videoResolutionFrameRateRangeMsg.value
                        .add(VideoResolutionFrameRate.fromJson(jsValue.getString(i)));
            }
        } catch (Exception e) {
            videoResolutionFrameRateRangeMsg = null;
        }
        return videoResolutionFrameRateRangeMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                JSONArray jsValue = new JSONArray();
                for (int i = 0; i < value.size(); i++) {
                    // Null entries are written as JSON null, so array positions still match list
                    // indexes.
                    jsValue.put(value.get(i) == null ? JSONObject.NULL : value.get(i).toJson());
                }
                jsonObject.put("value", jsValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public List<VideoResolutionFrameRate> getValue() {
        return value;
    }

    public void setValue(List<VideoResolutionFrameRate> value) {
        this.value = value;
    }
}
