/*
 * Groups two integer storage-type fields with a list of CameraStorageState entries and maps the
 * whole to JSON with keys "curStorageType", "setStorageType" and "storageInfos". fromJson reads
 * the two integers, then hands each array element as a string to CameraStorageState.fromJson.
 * toJson writes the integers and each entry's own toJson output, using JSON null for null entries.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraStorageStateMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Kept as raw integers, not CameraStorageLocation constants, so no find mapping is applied to
     * them in either direction.
     */
    Integer curStorageType = 0;
    Integer setStorageType = 0;
    List<CameraStorageState> storageInfos = new ArrayList<>();

    public CameraStorageStateMsg() {
    }

    public CameraStorageStateMsg(Integer curStorageType, Integer setStorageType, List<CameraStorageState> storageInfos) {
        this.curStorageType = curStorageType;
        this.setStorageType = setStorageType;
        this.storageInfos = storageInfos;
    }

    public static CameraStorageStateMsg fromJson(String jsonStr) {
        CameraStorageStateMsg msg = new CameraStorageStateMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            msg.curStorageType = jsonObj.getInt("curStorageType");
            msg.setStorageType = jsonObj.getInt("setStorageType");
            JSONArray jsonArray = jsonObj.getJSONArray("storageInfos");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A bad element does not fail the message: CameraStorageState.fromJson returns
                // null and that null is added, keeping list positions aligned with the array.
                msg.storageInfos.add(CameraStorageState.fromJson(jsonArray.getString(i)));
            }
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (curStorageType != null) {
                jsonObj.put("curStorageType", curStorageType);
            }
            if (setStorageType != null) {
                jsonObj.put("setStorageType", setStorageType);
            }
            if (storageInfos != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < storageInfos.size(); i++) {
                    // Null entries, such as those left by a failed element parse, are written as
                    // JSON null so the array keeps its length and order.
                    array.put(storageInfos.get(i) == null ? JSONObject.NULL : storageInfos.get(i).toJson());

                }
                jsonObj.put("storageInfos", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public Integer getCurStorageType() {
        return curStorageType;
    }

    public void setCurStorageType(Integer curStorageType) {
        this.curStorageType = curStorageType;
    }

    public Integer getSetStorageType() {
        return setStorageType;
    }

    public void setSetStorageType(Integer setStorageType) {
        this.setStorageType = setStorageType;
    }

    public List<CameraStorageState> getStorageInfos() {
        return storageInfos;
    }

    /**
     * Stores the given list reference. Passing null makes toJson omit "storageInfos", and fromJson
     * then fails on that output because it requires the key.
     */
    public void setStorageInfos(List<CameraStorageState> storageInfos) {
        this.storageInfos = storageInfos;
    }

}
