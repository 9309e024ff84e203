/*
 * Groups two VideoResolutionFrameRate settings and an SSDFormatConfigMode into one value object
 * that converts to and from JSON. fromJson reads the two settings as nested JSON objects and the
 * mode as an integer code under "mode". toJson writes the same three keys back, so its output can
 * be parsed again by fromJson as long as no field is null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDFormatConfigurationMsg implements DJIValue , JNIProguardKeepTag{

    /**
     * Both frame-rate settings start as null, unlike mode, which starts at UNKNOWN.
     */
    VideoResolutionFrameRate sdConfig;
    VideoResolutionFrameRate ssdConfig;
    SSDFormatConfigMode mode = SSDFormatConfigMode.UNKNOWN;

    public SSDFormatConfigurationMsg() {
    }

    public SSDFormatConfigurationMsg(VideoResolutionFrameRate sdConfig, VideoResolutionFrameRate ssdConfig, SSDFormatConfigMode mode) {
        this.sdConfig = sdConfig;
        this.ssdConfig = ssdConfig;
        this.mode = mode;
    }

    /**
     * Each nested object is turned back into text and handed to VideoResolutionFrameRate.fromJson,
     * and whatever that returns is stored. All three keys must be present. Any exception, for
     * example a missing "ssdConfig" after "sdConfig" was already read, discards the partly filled
     * object and returns null.
     */
    public static SSDFormatConfigurationMsg fromJson(String json) {
        SSDFormatConfigurationMsg obj = new SSDFormatConfigurationMsg();
        try {
            JSONObject root = new JSONObject(json);
            obj.sdConfig = VideoResolutionFrameRate.fromJson(root.getJSONObject("sdConfig").toString());
            obj.ssdConfig = VideoResolutionFrameRate.fromJson(root.getJSONObject("ssdConfig").toString());
            obj.mode = SSDFormatConfigMode.find(root.getInt("mode"));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // Null fields are skipped rather than written as JSON null. Output lacking any of the
            // three keys makes fromJson return null.
            if (this.sdConfig != null) {
                // The nested JSONObject is put in directly, not as a string, so the result nests
                // two levels deep.
                root.put("sdConfig", this.sdConfig.toJson());
            }
            if (this.ssdConfig != null) {
                root.put("ssdConfig", this.ssdConfig.toJson());
            }
            if (this.mode != null) {
                root.put("mode", this.mode.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public VideoResolutionFrameRate getSdConfig() {
        return sdConfig;
    }

    public void setSdConfig(VideoResolutionFrameRate sdConfig) {
        this.sdConfig = sdConfig;
    }

    public VideoResolutionFrameRate getSsdConfig() {
        return ssdConfig;
    }

    public void setSsdConfig(VideoResolutionFrameRate ssdConfig) {
        this.ssdConfig = ssdConfig;
    }

    public SSDFormatConfigMode getMode() {
        return mode;
    }

    public void setMode(SSDFormatConfigMode mode) {
        this.mode = mode;
    }
}
