/*
 * Carries the metadata of one camera file and converts it to and from JSON. fromJson reads every
 * key with the strict getters and maps each integer code to its enum through find. toJson writes
 * each enum back as its value() code and skips null fields, so both directions use the same key
 * names. Nested files in subMediaFile are parsed by calling fromJson again for each entry.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.camera.CameraOrientation;
import dji.sdk.keyvalue.value.camera.CameraPanoType;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.camera.MediaPhotoType;
import dji.sdk.keyvalue.value.camera.MediaVideoType;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaFile: one file on the camera: its index, name, size, date and
 * kind. The duration is in milliseconds.
 */
public class MediaFile implements DJIValue, JNIProguardKeepTag {
    Integer fileIndex = 0;
    Integer subIndex = 0;
    Integer segSubIndex = 0;
    String fileName = "";
    Long fileSize = 0L;
    DateTime date;
    MediaFileType fileType = MediaFileType.UNKNOWN;
    MediaPhotoType photoType = MediaPhotoType.UNKNOWN;
    MediaVideoType videoType = MediaVideoType.UNKNOWN;
    CameraPanoType panoType = CameraPanoType.UNKNOWN;
    CameraOrientation orientation = CameraOrientation.UNKNOWN;
    VideoResolution resolution = VideoResolution.UNKNOWN;
    VideoFrameRate frameRate = VideoFrameRate.UNKNOWN;
    Integer duration = 0;
    Integer videoSpeedRatio = 0;
    List<MediaFile> subMediaFile = new ArrayList<>();

    public MediaFile() {
    }

    public MediaFile(Integer fileIndex, Integer subIndex, Integer segSubIndex, String fileName, Long fileSize, DateTime date, MediaFileType fileType, MediaPhotoType photoType, MediaVideoType videoType, CameraPanoType panoType, CameraOrientation orientation, VideoResolution resolution, VideoFrameRate frameRate, Integer duration, Integer videoSpeedRatio, List<MediaFile> subMediaFile) {
        this.fileIndex = fileIndex;
        this.subIndex = subIndex;
        this.segSubIndex = segSubIndex;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.date = date;
        this.fileType = fileType;
        this.photoType = photoType;
        this.videoType = videoType;
        this.panoType = panoType;
        this.orientation = orientation;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.duration = duration;
        this.videoSpeedRatio = videoSpeedRatio;
        this.subMediaFile = subMediaFile;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaFile fromJson(String jsonString) {
        MediaFile value = new MediaFile();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.fileIndex = json.getInt("fileIndex");
            value.subIndex = json.getInt("subIndex");
            value.segSubIndex = json.getInt("segSubIndex");
            value.fileName = json.getString("fileName");
            value.fileSize = json.getLong("fileSize");
            value.date = DateTime.fromJson(json.getJSONObject("date").toString());
            value.fileType = MediaFileType.find(json.getInt("fileType"));
            value.photoType = MediaPhotoType.find(json.getInt("photoType"));
            value.videoType = MediaVideoType.find(json.getInt("videoType"));
            value.panoType = CameraPanoType.find(json.getInt("panoType"));
            value.orientation = CameraOrientation.find(json.getInt("orientation"));
            value.resolution = VideoResolution.find(json.getInt("resolution"));
            value.frameRate = VideoFrameRate.find(json.getInt("frameRate"));
            value.duration = json.getInt("duration");
            value.videoSpeedRatio = json.getInt("videoSpeedRatio");
            JSONArray subMediaFileArray = json.getJSONArray("subMediaFile");
            for (int i = 0; i < subMediaFileArray.length(); i++) {
                // The recursive call catches its own failure and returns null, so a malformed
                // nested entry adds a null element here instead of making the whole parse return
                // null.
                value.subMediaFile.add(MediaFile.fromJson(subMediaFileArray.getJSONObject(i).toString()));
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
            if (fileIndex != null) {
                json.put("fileIndex", fileIndex);
            }
            if (subIndex != null) {
                json.put("subIndex", subIndex);
            }
            if (segSubIndex != null) {
                json.put("segSubIndex", segSubIndex);
            }
            if (fileName != null) {
                json.put("fileName", fileName);
            }
            if (fileSize != null) {
                json.put("fileSize", fileSize);
            }
            if (date != null) {
                json.put("date", date.toJson());
            }
            if (fileType != null) {
                json.put("fileType", fileType.value());
            }
            if (photoType != null) {
                json.put("photoType", photoType.value());
            }
            if (videoType != null) {
                json.put("videoType", videoType.value());
            }
            if (panoType != null) {
                json.put("panoType", panoType.value());
            }
            if (orientation != null) {
                json.put("orientation", orientation.value());
            }
            if (resolution != null) {
                json.put("resolution", resolution.value());
            }
            if (frameRate != null) {
                json.put("frameRate", frameRate.value());
            }
            if (duration != null) {
                json.put("duration", duration);
            }
            if (videoSpeedRatio != null) {
                json.put("videoSpeedRatio", videoSpeedRatio);
            }
            if (subMediaFile != null) {
                JSONArray array = new JSONArray();
                for (MediaFile item : subMediaFile) {
                    array.put(item.toJson());
                }
                json.put("subMediaFile", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Integer getFileIndex() {
        return fileIndex;
    }

    public Integer getSubIndex() {
        return subIndex;
    }

    public Integer getSegSubIndex() {
        return segSubIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public DateTime getDate() {
        return date;
    }

    public MediaFileType getFileType() {
        return fileType;
    }

    public MediaPhotoType getPhotoType() {
        return photoType;
    }

    public MediaVideoType getVideoType() {
        return videoType;
    }

    public CameraPanoType getPanoType() {
        return panoType;
    }

    public CameraOrientation getOrientation() {
        return orientation;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public VideoFrameRate getFrameRate() {
        return frameRate;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getVideoSpeedRatio() {
        return videoSpeedRatio;
    }

    public List<MediaFile> getSubMediaFile() {
        return subMediaFile;
    }
}
