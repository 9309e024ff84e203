/*
 * Wraps one OutsideMicState and maps it to and from a JSON object {"value": code}, where code is
 * the enum's integer value and parsing goes through OutsideMicState.find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外置麦克风状态消息
 */
public class OutsideMicStateMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * 外置麦克风状态
     */
    OutsideMicState value= OutsideMicState.UNKNOWN;

    public OutsideMicStateMsg() {
    }

    public OutsideMicStateMsg(OutsideMicState value) {
        this.value = value;
    }

    public static OutsideMicStateMsg fromJson(String json) {
        OutsideMicStateMsg idc;
        try {
            idc = new OutsideMicStateMsg();
            JSONObject object = new JSONObject(json);
            // A missing or non-numeric "value" throws and gives null; a number the enum does not
            // list is left to OutsideMicState.find to resolve.
            idc.value = OutsideMicState.find(object.getInt("value"));
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null state writes an empty object, which fromJson cannot read back.
            if (value != null) {
                object.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public OutsideMicState getValue() {
        return value;
    }

    public void setValue(OutsideMicState value) {
        this.value = value;
    }
}
