/*
 * Describes one file-list request with JSON round-tripping. fromJson requires all five keys and
 * maps the location and subType codes through their find methods. toJson writes those enums back
 * as value() codes alongside isAllList, count and index.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.file.FileLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaFileListRequest: one file-list request: storage location and
 * which indexes (all, or count from index).
 */
public class MediaFileListRequest implements DJIValue, JNIProguardKeepTag {
    FileLocation location = FileLocation.UNKNOWN;
    Boolean isAllList = false;
    MediaRequestType subType = MediaRequestType.UNKNOWN;
    Integer count = 0;
    Integer index = 0;

    public MediaFileListRequest() {
    }

    public MediaFileListRequest(FileLocation location, Boolean isAllList, MediaRequestType subType, Integer count, Integer index) {
        this.location = location;
        this.isAllList = isAllList;
        this.subType = subType;
        this.count = count;
        this.index = index;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaFileListRequest fromJson(String jsonString) {
        MediaFileListRequest value = new MediaFileListRequest();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.location = FileLocation.find(json.getInt("location"));
            value.isAllList = json.getBoolean("isAllList");
            value.subType = MediaRequestType.find(json.getInt("subType"));
            value.count = json.getInt("count");
            value.index = json.getInt("index");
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
            if (location != null) {
                json.put("location", location.value());
            }
            if (isAllList != null) {
                json.put("isAllList", isAllList);
            }
            if (subType != null) {
                json.put("subType", subType.value());
            }
            if (count != null) {
                json.put("count", count);
            }
            if (index != null) {
                json.put("index", index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public FileLocation getLocation() {
        return location;
    }

    public void setLocation(FileLocation location) {
        this.location = location;
    }

    public Boolean getIsAllList() {
        return isAllList;
    }

    public void setIsAllList(Boolean isAllList) {
        this.isAllList = isAllList;
    }

    public void setSubType(MediaRequestType subType) {
        this.subType = subType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
