/*
 * Holds a photo's width and height as boxed integers and converts them to and from a JSON object
 * keyed "width" and "height". Both start at 0, fromJson needs both keys present, and toJson skips
 * either one that has been set to null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackPhotoResolution implements DJIValue, JNIProguardKeepTag {
    Integer height;
    Integer width;

    public PlaybackPhotoResolution() {
        this.width = 0;
        this.height = 0;
    }

    public PlaybackPhotoResolution(Integer width, Integer height) {
        this.width = 0;
        this.height = 0;
        this.width = width;
        this.height = height;
    }

    /**
     * All or nothing: if either key is missing or not an integer the whole parse returns null, so
     * a partially filled result is never produced.
     */
    public static PlaybackPhotoResolution fromJson(String str) {
        try {
            PlaybackPhotoResolution playbackPhotoResolution = new PlaybackPhotoResolution();
            JSONObject object = new JSONObject(str);
            playbackPhotoResolution.width = Integer.valueOf(object.getInt("width"));
            playbackPhotoResolution.height = Integer.valueOf(object.getInt("height"));
            return playbackPhotoResolution;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // The null checks let a half-filled object serialise; e.g. width 4000 with height null
            // gives {"width":4000}, which fromJson would then reject.
            if (this.width != null) {
                object.put("width", this.width);
            }
            if (this.height != null) {
                object.put("height", this.height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
