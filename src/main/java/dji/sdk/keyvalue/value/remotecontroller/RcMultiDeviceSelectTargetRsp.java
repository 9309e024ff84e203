/*
 * Holds an aircraft index and a device id, and converts them to and from a flat JSON object keyed
 * "aircraftIndex" and "deviceId". fromJson either fills both fields or returns null. toJson writes
 * only the non-null fields, so an instance with a null field yields JSON that fromJson rejects.
 */
package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RcMultiDeviceSelectTargetRsp implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults of 0 and "" make a no-argument instance serialize both keys. The two-argument
     * constructor stores its arguments as given, null included.
     */
    Integer aircraftIndex = 0;
    String deviceId = "";

    public RcMultiDeviceSelectTargetRsp() {

    }

    public RcMultiDeviceSelectTargetRsp(Integer aircraftIndex, String deviceId) {
        this.aircraftIndex = aircraftIndex;
        this.deviceId = deviceId;
    }

    public static RcMultiDeviceSelectTargetRsp fromJson(String str) {
        RcMultiDeviceSelectTargetRsp obj = null;
        try {
            obj = new RcMultiDeviceSelectTargetRsp();
            JSONObject jsonObject = new JSONObject(str);
            obj.aircraftIndex = jsonObject.getInt("aircraftIndex");
            // A missing "deviceId" throws here after aircraftIndex was already set, but the catch
            // discards the object and returns null.
            obj.deviceId = jsonObject.getString("deviceId");
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.aircraftIndex != null) {
                jsonObject.put("aircraftIndex", this.aircraftIndex);
            }
            if (this.deviceId != null) {
                jsonObject.put("deviceId", this.deviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public Integer getAircraftIndex() {
        return aircraftIndex;
    }

    public void setAircraftIndex(Integer value) {
        this.aircraftIndex = value;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

}
