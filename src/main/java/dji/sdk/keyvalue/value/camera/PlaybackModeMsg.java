/*
 * Wraps one PlaybackMode for JSON transfer under the key "value", holding the mode's integer code:
 * toJson writes value(), and fromJson reads it back through PlaybackMode.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackModeMsg implements DJIValue, JNIProguardKeepTag {
    PlaybackMode value;

    public PlaybackModeMsg() {
        this.value = PlaybackMode.UNKNOWN;
    }

    public PlaybackModeMsg(PlaybackMode playbackMode) {
        this.value = PlaybackMode.UNKNOWN;
        this.value = playbackMode;
    }

    /**
     * Any parse failure, including a missing or non-integer "value", yields null instead of an
     * exception.
     */
    public static PlaybackModeMsg fromJson(String str) {
        try {
            PlaybackModeMsg playbackModeMsg = new PlaybackModeMsg();
            playbackModeMsg.value = PlaybackMode.find(new JSONObject(str).getInt("value"));
            return playbackModeMsg;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // When value is null the returned object has no "value" key, which fromJson would then
            // reject.
            if (this.value != null) {
                object.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PlaybackMode getValue() {
        return this.value;
    }

    public void setValue(PlaybackMode playbackMode) {
        this.value = playbackMode;
    }
}
