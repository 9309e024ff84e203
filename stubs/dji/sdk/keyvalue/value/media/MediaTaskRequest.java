/*
 * Bundles one media task's type, priority, duplicate and defer settings with its list and data
 * requests, and round-trips it through JSON. fromJson maps the four enum codes through their find
 * methods and parses each listReq and dataReq entry with that element type's own fromJson. toJson
 * nests each element's toJson output in arrays.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value MediaTaskRequest: one media task: its type, priority and list or data
 * requests.
 */
public class MediaTaskRequest implements DJIValue, JNIProguardKeepTag {
    MediaTaskType type = MediaTaskType.UNKNOWN;
    MediaTaskPriority priority = MediaTaskPriority.UNKNOWN;
    MediaTaskDuplicate duplicateType = MediaTaskDuplicate.UNKNOWN;
    MediaTaskDefer deferType = MediaTaskDefer.UNKNOWN;
    List<MediaFileListRequest> listReq = new ArrayList<>();
    List<MediaFileDownloadRequest> dataReq = new ArrayList<>();

    public MediaTaskRequest() {
    }

    public MediaTaskRequest(MediaTaskType type, MediaTaskPriority priority, MediaTaskDuplicate duplicateType, MediaTaskDefer deferType, List<MediaFileListRequest> listReq, List<MediaFileDownloadRequest> dataReq) {
        this.type = type;
        this.priority = priority;
        this.duplicateType = duplicateType;
        this.deferType = deferType;
        this.listReq = listReq;
        this.dataReq = dataReq;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static MediaTaskRequest fromJson(String jsonString) {
        MediaTaskRequest value = new MediaTaskRequest();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.type = MediaTaskType.find(json.getInt("type"));
            value.priority = MediaTaskPriority.find(json.getInt("priority"));
            value.duplicateType = MediaTaskDuplicate.find(json.getInt("duplicateType"));
            value.deferType = MediaTaskDefer.find(json.getInt("deferType"));
            JSONArray listReqArray = json.getJSONArray("listReq");
            for (int i = 0; i < listReqArray.length(); i++) {
                // A malformed element makes the element parser return null, which is added to the
                // list rather than failing the whole request.
                value.listReq.add(MediaFileListRequest.fromJson(listReqArray.getJSONObject(i).toString()));
            }
            JSONArray dataReqArray = json.getJSONArray("dataReq");
            for (int i = 0; i < dataReqArray.length(); i++) {
                value.dataReq.add(MediaFileDownloadRequest.fromJson(dataReqArray.getJSONObject(i).toString()));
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
            if (type != null) {
                json.put("type", type.value());
            }
            if (priority != null) {
                json.put("priority", priority.value());
            }
            if (duplicateType != null) {
                json.put("duplicateType", duplicateType.value());
            }
            if (deferType != null) {
                json.put("deferType", deferType.value());
            }
            if (listReq != null) {
                JSONArray array = new JSONArray();
                for (MediaFileListRequest item : listReq) {
                    array.put(item.toJson());
                }
                json.put("listReq", array);
            }
            if (dataReq != null) {
                JSONArray array = new JSONArray();
                for (MediaFileDownloadRequest item : dataReq) {
                    array.put(item.toJson());
                }
                json.put("dataReq", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public MediaTaskType getType() {
        return type;
    }

    public void setType(MediaTaskType type) {
        this.type = type;
    }

    public MediaTaskPriority getPriority() {
        return priority;
    }

    public void setPriority(MediaTaskPriority priority) {
        this.priority = priority;
    }

    public void setDuplicateType(MediaTaskDuplicate duplicateType) {
        this.duplicateType = duplicateType;
    }

    public void setDeferType(MediaTaskDefer deferType) {
        this.deferType = deferType;
    }

    public List<MediaFileListRequest> getListReq() {
        return listReq;
    }

    public void setListReq(List<MediaFileListRequest> listReq) {
        this.listReq = listReq;
    }

    public List<MediaFileDownloadRequest> getDataReq() {
        return dataReq;
    }

    public void setDataReq(List<MediaFileDownloadRequest> dataReq) {
        this.dataReq = dataReq;
    }
}
