/*
 * Describes one download request and round-trips it through JSON. fromJson requires all seven keys
 * and maps the type code through MediaRequestType.find, so an unlisted code becomes UNKNOWN rather
 * than failing. toJson writes the type back as its value() code.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaFileDownloadRequest: one data request: file index, content type,
 * byte offset and optional size.
 */
public class MediaFileDownloadRequest implements DJIValue, JNIProguardKeepTag {
    Integer index = 0;
    Integer subIndex = 0;
    Integer segSubIndex = 0;
    MediaRequestType type = MediaRequestType.UNKNOWN;
    Long offSet = 0L;
    Integer dataSize = 0;
    Integer count = 0;

    public MediaFileDownloadRequest() {
    }

    public MediaFileDownloadRequest(Integer index, Integer subIndex, Integer segSubIndex, MediaRequestType type, Long offSet, Integer dataSize, Integer count) {
        this.index = index;
        this.subIndex = subIndex;
        this.segSubIndex = segSubIndex;
        this.type = type;
        this.offSet = offSet;
        this.dataSize = dataSize;
        this.count = count;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaFileDownloadRequest fromJson(String jsonString) {
        MediaFileDownloadRequest value = new MediaFileDownloadRequest();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.index = json.getInt("index");
            value.subIndex = json.getInt("subIndex");
            value.segSubIndex = json.getInt("segSubIndex");
            value.type = MediaRequestType.find(json.getInt("type"));
            value.offSet = json.getLong("offSet");
            value.dataSize = json.getInt("dataSize");
            value.count = json.getInt("count");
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
            if (index != null) {
                json.put("index", index);
            }
            if (subIndex != null) {
                json.put("subIndex", subIndex);
            }
            if (segSubIndex != null) {
                json.put("segSubIndex", segSubIndex);
            }
            if (type != null) {
                json.put("type", type.value());
            }
            if (offSet != null) {
                json.put("offSet", offSet);
            }
            if (dataSize != null) {
                json.put("dataSize", dataSize);
            }
            if (count != null) {
                json.put("count", count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setSubIndex(Integer subIndex) {
        this.subIndex = subIndex;
    }

    public void setSegSubIndex(Integer segSubIndex) {
        this.segSubIndex = segSubIndex;
    }

    public MediaRequestType getType() {
        return type;
    }

    public void setType(MediaRequestType type) {
        this.type = type;
    }

    public Long getOffSet() {
        return offSet;
    }

    public void setOffSet(Long offSet) {
        this.offSet = offSet;
    }

    public Integer getDataSize() {
        return dataSize;
    }

    public void setDataSize(Integer dataSize) {
        this.dataSize = dataSize;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
