/*
 * Wraps one VideoStandard as a JSON-convertible value under "value". toJson writes 0 for PAL, 1
 * for NTSC or 65535 for UNKNOWN, and fromJson reads the code back through VideoStandard.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStandardMsg implements DJIValue, JNIProguardKeepTag {

    VideoStandard value = VideoStandard.UNKNOWN;

    public VideoStandardMsg() {
    }

    public VideoStandardMsg(VideoStandard value) {this.value = value;}

    public static VideoStandardMsg fromJson(String json) {
        VideoStandardMsg videoStandardMsg = new VideoStandardMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A code outside the enum, say 7, yields UNKNOWN. A missing or non-integer "value", or
            // bad JSON, makes the method return null instead.
            videoStandardMsg.value =
                VideoStandard.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            videoStandardMsg = null;
        }
        return videoStandardMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value omits the key.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoStandard getValue() {
        return value;
    }

    public void setValue(VideoStandard value) {
        this.value = value;
    }
}
