/*
 * Describes one clip entry by two integer identifiers and an action state, and converts it to and
 * from a flat JSON object. The action state travels as its integer code: toJson writes value() and
 * fromJson maps the code back through VideoClipActionState.find. Parsing returns null, never a
 * partial object, when any key is missing or malformed.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoClipState implements DJIValue, JNIProguardKeepTag {
    Integer commitID = 0;
    Integer clipID = 0;
    /**
     * This default keeps a fresh instance non-null in every field until parsing or a setter
     * changes it.
     */
    VideoClipActionState actionState = VideoClipActionState.UNKNOWN;
    
    public VideoClipState() {
    }
    
    public VideoClipState(Integer commitID, Integer clipID, VideoClipActionState actionState) {
        this.commitID = commitID;
        this.clipID = clipID;
        this.actionState = actionState;
    }
    
    public static VideoClipState fromJson(String jsonString) {
        VideoClipState value = new VideoClipState();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.commitID = json.getInt("commitID");
            value.clipID = json.getInt("clipID");
            // All three keys must be present; {"commitID":1,"clipID":2} throws here and the method
            // returns null.
            value.actionState = VideoClipActionState.find(json.getInt("actionState"));
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (commitID != null) {
                json.put("commitID", commitID);
            }

            if (clipID != null) {
                json.put("clipID", clipID);
            }

            // A field set to null is omitted from the output, so such an object will not parse
            // back through fromJson.
            if (actionState != null) {
                json.put("actionState", actionState.value());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Integer getCommitID() {
        return commitID;
    }

    public void setCommitID(Integer commitID) {
        this.commitID = commitID;
    }

    public Integer getClipID() {
        return clipID;
    }

    public void setClipID(Integer clipID) {
        this.clipID = clipID;
    }

    public VideoClipActionState getActionState() {
        return actionState;
    }

    public void setActionState(VideoClipActionState actionState) {
        this.actionState = actionState;
    }

}
