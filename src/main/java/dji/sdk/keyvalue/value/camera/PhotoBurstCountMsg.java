/*
 * Wraps one PhotoBurstCount as a JSON object holding its integer code under "value", parsed back
 * through PhotoBurstCount.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连拍数量消息
 */
public class PhotoBurstCountMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * 连拍数量枚举值
     */
    PhotoBurstCount value=PhotoBurstCount.UNKNOWN;

    public PhotoBurstCountMsg() {
    }

    public PhotoBurstCountMsg(PhotoBurstCount value) {
        this.value = value;
    }

    public static PhotoBurstCountMsg fromJson(String json) {
        PhotoBurstCountMsg idc;
        try {
            idc = new PhotoBurstCountMsg();
            JSONObject object = new JSONObject(json);
            // Only a missing or non-numeric "value" turns into null; how an unlisted code is
            // mapped is up to PhotoBurstCount.find.
            idc.value = PhotoBurstCount.find(object.getInt("value"));
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A value cleared to null by the setter produces {}, which fromJson cannot parse back.
            if (value != null) {
                object.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PhotoBurstCount getValue() {
        return value;
    }

    public void setValue(PhotoBurstCount value) {
        this.value = value;
    }
}
