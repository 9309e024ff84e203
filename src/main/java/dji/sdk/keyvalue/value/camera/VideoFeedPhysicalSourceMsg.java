/*
 * Wraps one VideoFeedPhysicalSource code as a JSON-convertible value under the single key "value".
 * toJson writes the enum's numeric code, and fromJson maps that code back through
 * VideoFeedPhysicalSource.find, so the two round-trip for a non-null value.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.airlink.VideoFeedPhysicalSource;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFeedPhysicalSourceMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN, so a message made with the no-argument constructor still has a code to
     * write.
     */
    VideoFeedPhysicalSource value = VideoFeedPhysicalSource.UNKNOWN;

    public VideoFeedPhysicalSourceMsg() {
    }

    public VideoFeedPhysicalSourceMsg(VideoFeedPhysicalSource value) {this.value = value;}

    public static VideoFeedPhysicalSourceMsg fromJson(String json) {
        VideoFeedPhysicalSourceMsg videoFeedPhysicalSourceMsg = new VideoFeedPhysicalSourceMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            videoFeedPhysicalSourceMsg.value =
                VideoFeedPhysicalSource.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any exception, such as malformed text or a missing or non-integer "value", discards
            // the partly built message, so callers get null and must check for it.
            videoFeedPhysicalSourceMsg = null;
        }
        return videoFeedPhysicalSourceMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value leaves the key out and produces an empty object.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoFeedPhysicalSource getValue() {
        return value;
    }

    public void setValue(VideoFeedPhysicalSource value) {
        this.value = value;
    }
}
