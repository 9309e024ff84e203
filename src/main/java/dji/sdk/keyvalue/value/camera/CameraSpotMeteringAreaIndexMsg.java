/*
 * Pairs a row index and a column index and converts them to and from JSON with keys "rowIndex" and
 * "columnIndex". Both fields default to 0, are boxed so they may be null, and are stored exactly
 * as given with no range check.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSpotMeteringAreaIndexMsg implements DJIValue, JNIProguardKeepTag {
    Integer rowIndex = 0;
    Integer columnIndex = 0;

    public CameraSpotMeteringAreaIndexMsg() {
    }

    public CameraSpotMeteringAreaIndexMsg(Integer rowIndex, Integer columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public static CameraSpotMeteringAreaIndexMsg fromJson(String jsonStr) {
        CameraSpotMeteringAreaIndexMsg msg = new CameraSpotMeteringAreaIndexMsg();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Both keys are required. If either is missing or not an integer, the exception
            // replaces the message with null, so the result is never half filled.
            msg.rowIndex = jsonObj.getInt("rowIndex");
            msg.columnIndex = jsonObj.getInt("columnIndex");
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each field is written only when non-null, so a message with a null rowIndex
            // serializes without that key and will not parse back.
            if (rowIndex != null) {
                jsonObj.put("rowIndex", rowIndex);
            }
            if (columnIndex != null) {
                jsonObj.put("columnIndex", columnIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }
}
