/*
 * Pairs a VideoResolution with a VideoFrameRate and converts the pair to and from JSON under the
 * integer keys "resolution" and "frameRate". toJson writes each enum's code, and fromJson maps
 * each code back through the enums' find methods. Codes the enums do not know therefore come back
 * as UNKNOWN instead of causing a failure. The nested speed-ratio class and the range message both
 * build on this pair.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoResolutionFrameRate implements DJIValue, JNIProguardKeepTag {

    VideoResolution resolution = VideoResolution.UNKNOWN;
    VideoFrameRate frameRate = VideoFrameRate.UNKNOWN;

    public VideoResolutionFrameRate() {
    }

    public VideoResolutionFrameRate(VideoResolution resolution, VideoFrameRate frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    /**
     * Both keys are required, and if either is missing or not an integer the whole result is null.
     * For example, {"resolution":9,"frameRate":5} gives RESOLUTION_3840x2160 at RATE_60FPS, and
     * {"resolution":20,"frameRate":5} gives UNKNOWN at RATE_60FPS.
     */
    public static VideoResolutionFrameRate fromJson(String json) {
        VideoResolutionFrameRate videoResolutionFrameRate = new VideoResolutionFrameRate();
        try {
            JSONObject jsonObject = new JSONObject(json);
            videoResolutionFrameRate.resolution =
                VideoResolution.find(jsonObject.getInt("resolution"));
            videoResolutionFrameRate.frameRate =
                VideoFrameRate.find(jsonObject.getInt("frameRate"));
        } catch (Exception e) {
            videoResolutionFrameRate = null;
        }
        return videoResolutionFrameRate;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null fields are left out rather than written as JSON null.
            if (resolution != null) {
                jsonObject.put("resolution", resolution.value());
            }
            if (frameRate != null) {
                jsonObject.put("frameRate", frameRate.value());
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
}
