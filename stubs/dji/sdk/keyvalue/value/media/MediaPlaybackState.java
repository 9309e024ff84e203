package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaPlaybackState: the playback state of one file; the position is
 * in seconds.
 */
public class MediaPlaybackState implements DJIValue, JNIProguardKeepTag {
    Integer fileIndex = 0;
    PlaybackStatus status = PlaybackStatus.UNKNOWN;
    Double playingPosition = 0.0;

    public MediaPlaybackState() {
    }

    public MediaPlaybackState(Integer fileIndex, PlaybackStatus status, Double playingPosition) {
        this.fileIndex = fileIndex;
        this.status = status;
        this.playingPosition = playingPosition;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaPlaybackState fromJson(String jsonString) {
        MediaPlaybackState value = new MediaPlaybackState();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.fileIndex = json.getInt("fileIndex");
            value.status = PlaybackStatus.find(json.getInt("status"));
            value.playingPosition = json.getDouble("playingPosition");
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Null fields are left out.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (fileIndex != null) {
                json.put("fileIndex", fileIndex);
            }
            if (status != null) {
                json.put("status", status.value());
            }
            if (playingPosition != null) {
                json.put("playingPosition", playingPosition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Integer getFileIndex() {
        return fileIndex;
    }

    public PlaybackStatus getStatus() {
        return status;
    }

    public Double getPlayingPosition() {
        return playingPosition;
    }
}
