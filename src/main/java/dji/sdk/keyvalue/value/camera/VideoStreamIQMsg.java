/*
 * Wraps one VideoStreamIQType as a JSON-convertible value under the key "quality", not "value" as
 * in the other single-enum message classes. toJson writes the type's code, and fromJson maps it
 * back through VideoStreamIQType.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStreamIQMsg implements DJIValue, JNIProguardKeepTag {

    VideoStreamIQType quality = VideoStreamIQType.UNKNOWN;

    public VideoStreamIQMsg() {
    }

    public VideoStreamIQMsg(VideoStreamIQType quality) {this.quality = quality;}

    public static VideoStreamIQMsg fromJson(String json) {
        VideoStreamIQMsg videoStreamIQMsg = new VideoStreamIQMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // {"quality":2} parses to HIGH and {"quality":0} to UNKNOWN, since codes start at 1. A
            // missing key or bad JSON returns null instead.
            videoStreamIQMsg.quality =
                VideoStreamIQType.find(jsonObject.getInt("quality"));
        } catch (Exception e) {
            videoStreamIQMsg = null;
        }
        return videoStreamIQMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null quality omits the key.
            if (quality != null) {
                jsonObject.put("quality", quality.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoStreamIQType getQuality() {
        return quality;
    }

    public void setQuality(VideoStreamIQType quality) {
        this.quality = quality;
    }
}
