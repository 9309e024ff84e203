/*
 * Wraps one PlaybackFileType as a JSON object whose single "value" key holds the enum's integer
 * code. fromJson parses a string and resolves the code through PlaybackFileType.find, so an
 * unlisted code such as 7 becomes UNKNOWN, and toJson writes the code back out.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackFileTypeMsg implements DJIValue, JNIProguardKeepTag {
    PlaybackFileType value;

    public PlaybackFileTypeMsg() {
        this.value = PlaybackFileType.UNKNOWN;
    }

    public PlaybackFileTypeMsg(PlaybackFileType playbackFileType) {
        this.value = PlaybackFileType.UNKNOWN;
        this.value = playbackFileType;
    }

    /**
     * Returns null, not a default instance, when the string is not valid JSON or lacks an integer
     * "value" key.
     */
    public static PlaybackFileTypeMsg fromJson(String str) {
        try {
            PlaybackFileTypeMsg playbackFileTypeMsg = new PlaybackFileTypeMsg();
            playbackFileTypeMsg.value = PlaybackFileType.find(new JSONObject(str).getInt("value"));
            return playbackFileTypeMsg;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null value, reachable through setValue or the constructor, leaves the returned
            // object empty.
            if (this.value != null) {
                object.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PlaybackFileType getValue() {
        return this.value;
    }

    public void setValue(PlaybackFileType playbackFileType) {
        this.value = playbackFileType;
    }
}
