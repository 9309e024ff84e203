/*
 * Combines a VideoResolutionFrameRate with an integer speed ratio and converts both to and from
 * JSON. The nested pair is written as a JSON object under "frameRateAndResolution" through its own
 * toJson. fromJson turns that object back into text and passes it to
 * VideoResolutionFrameRate.fromJson, so the nested parsing rules apply unchanged.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoResolutionFrameRateAndSpeedRatio implements DJIValue, JNIProguardKeepTag {

    /**
     * Has no default, so it stays null until it is set or parsed, and toJson then omits its key.
     */
    VideoResolutionFrameRate frameRateAndResolution;
    /**
     * Holds a raw integer with no range check and is 0 by default.
     */
    Integer speedRatio = 0;

    public VideoResolutionFrameRateAndSpeedRatio() {
    }

    public VideoResolutionFrameRateAndSpeedRatio(VideoResolutionFrameRate frameRateAndResolution,
                                                 Integer speedRatio) {
        this.frameRateAndResolution = frameRateAndResolution;
        this.speedRatio = speedRatio;
    }

    public static VideoResolutionFrameRateAndSpeedRatio fromJson(String json) {
        VideoResolutionFrameRateAndSpeedRatio videoResolutionFrameRateAndSpeedRatio =
            new VideoResolutionFrameRateAndSpeedRatio();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The nested fromJson signals failure by returning null rather than throwing. An inner
            // object with a bad "resolution" or "frameRate" therefore leaves this field null while
            // the outer parse still succeeds. Only a missing or non-object
            // "frameRateAndResolution", or a missing or non-integer "speedRatio", makes the whole
            // method return null.
            videoResolutionFrameRateAndSpeedRatio.frameRateAndResolution =
                VideoResolutionFrameRate.fromJson(jsonObject
                    .getJSONObject("frameRateAndResolution")
                    .toString());
            videoResolutionFrameRateAndSpeedRatio.speedRatio =
                jsonObject.getInt("speedRatio");
        } catch (Exception e) {
            videoResolutionFrameRateAndSpeedRatio = null;
        }
        return videoResolutionFrameRateAndSpeedRatio;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (frameRateAndResolution != null) {
                jsonObject
                    .put("frameRateAndResolution", frameRateAndResolution.toJson());
            }
            if (speedRatio != null) {
                jsonObject.put("speedRatio", speedRatio);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public VideoResolutionFrameRate getFrameRateAndResolution() {
        return frameRateAndResolution;
    }

    public void setFrameRateAndResolution(VideoResolutionFrameRate frameRateAndResolution) {
        this.frameRateAndResolution = frameRateAndResolution;
    }

    public Integer getSpeedRatio() {
        return speedRatio;
    }

    public void setSpeedRatio(Integer speedRatio) {
        this.speedRatio = speedRatio;
    }
}
