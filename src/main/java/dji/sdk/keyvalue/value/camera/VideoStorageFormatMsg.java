/*
 * Wraps one VideoStorageFormat as a JSON-convertible value under the key "value". toJson writes
 * the enum's code, and fromJson maps it back through VideoStorageFormat.find, so {"value":1}
 * parses to MP4.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStorageFormatMsg implements DJIValue, JNIProguardKeepTag {

    VideoStorageFormat value = VideoStorageFormat.UNKNOWN;

    public VideoStorageFormatMsg() {
    }

    public VideoStorageFormatMsg(VideoStorageFormat value) {this.value = value;}

    public static VideoStorageFormatMsg fromJson(String json) {
        VideoStorageFormatMsg videoStorageFormatMsg = new VideoStorageFormatMsg();
        try {
            JSONObject jsonObject = new JSONObject(json);
            videoStorageFormatMsg.value =
                VideoStorageFormat.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            // Any exception while parsing, such as a missing key or malformed text, returns null
            // rather than a message holding the default UNKNOWN.
            videoStorageFormatMsg = null;
        }
        return videoStorageFormatMsg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value yields an empty object.
            if (value != null) {
                jsonObject.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoStorageFormat getValue() {
        return value;
    }

    public void setValue(VideoStorageFormat value) {
        this.value = value;
    }
}
