/*
 * Carries one PIPPosition as a JSON object with a single integer "value", written from
 * PIPPosition.value() and read back through PIPPosition.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主相机和小眼睛相机画面位置消息
 */
public class PIPPositionMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * 主相机和小眼睛画面的位置
     */
    PIPPosition value = PIPPosition.UNKNOWN;

    public PIPPositionMsg() {
    }

    public PIPPositionMsg(PIPPosition value) {
        this.value = value;
    }

    public static PIPPositionMsg fromJson(String json) {
        PIPPositionMsg idc;
        try {
            idc = new PIPPositionMsg();
            JSONObject object = new JSONObject(json);
            // Because find maps unlisted codes to UNKNOWN, a code such as 11 parses into UNKNOWN
            // rather than null; only a missing or non-numeric key yields null.
            idc.value = PIPPosition.find(object.getInt("value"));
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // UNKNOWN is written as 65535, which find turns back into UNKNOWN.
            if (value != null) {
                object.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PIPPosition getValue() {
        return value;
    }

    public void setValue(PIPPosition value) {
        this.value = value;
    }
}
