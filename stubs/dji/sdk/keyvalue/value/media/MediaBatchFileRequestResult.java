package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaBatchFileRequestResult: the result of a batch file request: the
 * files that failed.
 */
public class MediaBatchFileRequestResult implements DJIValue, JNIProguardKeepTag {
    List<MediaFile> failedFiles = new ArrayList<>();

    public MediaBatchFileRequestResult() {
    }

    public MediaBatchFileRequestResult(List<MediaFile> failedFiles) {
        this.failedFiles = failedFiles;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaBatchFileRequestResult fromJson(String jsonString) {
        MediaBatchFileRequestResult value = new MediaBatchFileRequestResult();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray failedFilesArray = json.getJSONArray("failedFiles");
            for (int i = 0; i < failedFilesArray.length(); i++) {
                value.failedFiles.add(MediaFile.fromJson(failedFilesArray.getJSONObject(i).toString()));
            }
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
            if (failedFiles != null) {
                JSONArray array = new JSONArray();
                for (MediaFile item : failedFiles) {
                    array.put(item.toJson());
                }
                json.put("failedFiles", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public List<MediaFile> getFailedFiles() {
        return failedFiles;
    }
}
