/*
 * Groups the settings of a story-mode video (resolution, frame rate, bit rate and an encode type)
 * and converts them to and from JSON. toJson writes each enum as its integer code and the bit rate
 * as a plain integer, under the keys "resolution", "frameRate", "bitRate" and "encode". fromJson
 * reads the same four keys back and turns codes into constants through each enum's find. Every
 * field is preset to UNKNOWN or 0, so an object made with the no-argument constructor serializes
 * all four keys.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStoryModeSettings implements DJIValue, JNIProguardKeepTag {

    VideoResolution resolution = VideoResolution.UNKNOWN;
    VideoFrameRate frameRate = VideoFrameRate.UNKNOWN;
    /**
     * Stored as given, with no unit or range check in this class.
     */
    Integer bitRate = 0;
    CameraStoryVideoEncodeType encode = CameraStoryVideoEncodeType.UNKNOWN;

    public VideoStoryModeSettings() {
    }

    public VideoStoryModeSettings(VideoResolution resolution, VideoFrameRate frameRate,
                                  Integer bitRate, CameraStoryVideoEncodeType encode) {
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.encode = encode;
    }

    /**
     * The four keys are read in order and all of them are required. The first missing or
     * non-integer key aborts the parse and returns null, discarding any fields already set. Codes
     * the resolution and frame-rate enums do not know become UNKNOWN: a resolution code of 48
     * becomes RESOLUTION_4000x3000, but 30 becomes UNKNOWN. The encode field holds whatever
     * CameraStoryVideoEncodeType.find returns.
     */
    public static VideoStoryModeSettings fromJson(String json) {
        VideoStoryModeSettings videoStoryModeSettings = new VideoStoryModeSettings();
        try {
            JSONObject jsonObject = new JSONObject(json);
            videoStoryModeSettings.resolution =
                VideoResolution.find(jsonObject.getInt("resolution"));
            videoStoryModeSettings.frameRate =
                VideoFrameRate.find(jsonObject.getInt("frameRate"));
            videoStoryModeSettings.bitRate = jsonObject.getInt("bitRate");
            videoStoryModeSettings.encode =
                CameraStoryVideoEncodeType.find(jsonObject.getInt("encode"));
        } catch (Exception e) {
            videoStoryModeSettings = null;
        }
        return videoStoryModeSettings;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each null field is skipped, so its key is absent from the output.
            if (resolution != null) {
                jsonObject.put("resolution", resolution.value());
            }
            if (frameRate != null) {
                jsonObject.put("frameRate", frameRate.value());
            }
            if (bitRate != null) {
                jsonObject.put("bitRate", bitRate);
            }
            if (encode != null) {
                jsonObject.put("encode", encode.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(VideoResolution resolution) {
        this.resolution = resolution;
    }

    public VideoFrameRate getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(VideoFrameRate frameRate) {
        this.frameRate = frameRate;
    }

    public Integer getBitRate() {
        return bitRate;
    }

    public void setBitRate(Integer bitRate) {
        this.bitRate = bitRate;
    }

    public CameraStoryVideoEncodeType getEncode() {
        return encode;
    }

    public void setEncode(CameraStoryVideoEncodeType encode) {
        this.encode = encode;
    }
}
