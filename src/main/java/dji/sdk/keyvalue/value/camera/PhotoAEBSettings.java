/*
 * Pairs a bracketing photo count with an exposure offset and serialises both as integer codes
 * under "count" and "offset". Parsing needs both keys and maps each code through its enum's find,
 * while serialising skips any null field.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动包围曝光拍照设置
 */
public class PhotoAEBSettings implements DJIValue, JNIProguardKeepTag {

    /**
     * AEB拍照数量
     */
    PhotoAEBPhotoCount count=PhotoAEBPhotoCount.UNKNOWN;

    /**
     * EV补偿，拍摄每张照片之间的曝光补偿
     */
    PhotoAEBExposureOffset offset=PhotoAEBExposureOffset.UNKNOWN;

    public PhotoAEBSettings() {
    }

    public PhotoAEBSettings(PhotoAEBPhotoCount count, PhotoAEBExposureOffset offset) {
        this.count = count;
        this.offset = offset;
    }

    public static PhotoAEBSettings fromJson(String json) {
        PhotoAEBSettings idc;
        try {
            idc = new PhotoAEBSettings();
            JSONObject object = new JSONObject(json);
            // Either key missing or non-numeric makes the whole parse return null; both reads
            // share one try block, so no half-filled settings object is returned.
            idc.count = PhotoAEBPhotoCount.find(object.getInt("count"));
            // An unlisted offset code such as 12 becomes PhotoAEBExposureOffset.UNKNOWN instead of
            // failing.
            idc.offset = PhotoAEBExposureOffset.find(object.getInt("offset"));
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Each field is checked on its own, so a null count still lets the offset be written;
            // the result then lacks "count" and fromJson returns null for it.
            if (count != null) {
                object.put("count", count.value());
            }
            if (offset != null) {
                object.put("offset", offset.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PhotoAEBPhotoCount getCount() {
        return count;
    }

    public void setCount(PhotoAEBPhotoCount count) {
        this.count = count;
    }

    public PhotoAEBExposureOffset getOffset() {
        return offset;
    }

    public void setOffset(PhotoAEBExposureOffset offset) {
        this.offset = offset;
    }
}
