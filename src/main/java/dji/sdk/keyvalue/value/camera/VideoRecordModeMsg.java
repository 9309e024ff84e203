/*
 * Wraps one VideoRecordMode as a JSON-convertible value under the key "value". toJson writes the
 * mode's numeric code, and fromJson reads it back through VideoRecordMode.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecordModeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as UNKNOWN, so a message made with the no-argument constructor still has a code to
     * write.
     */
    VideoRecordMode value = VideoRecordMode.UNKNOWN;

    public VideoRecordModeMsg() {
    }

    public VideoRecordModeMsg(VideoRecordMode value) {this.value = value;}

    public static VideoRecordModeMsg fromJson(String json) {
        VideoRecordModeMsg videoRecordModeMsg = new VideoRecordModeMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            videoRecordModeMsg.value =
                VideoRecordMode.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any exception, including unparseable text or a missing or non-integer "value" key,
            // discards the partly built message and returns null.
            videoRecordModeMsg = null;
        }
        return videoRecordModeMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value leaves the key out, giving an empty object.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoRecordMode getValue() {
        return value;
    }

    public void setValue(VideoRecordMode value) {
        this.value = value;
    }
}
