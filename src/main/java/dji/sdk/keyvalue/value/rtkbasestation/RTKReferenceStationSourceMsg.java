/*
 * Wraps one reference station source and serializes it as {"value": code}, mapping codes back
 * through find.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RTKReferenceStationSourceMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Default UNKNOWN means a no-argument instance writes 65535.
     */
    RTKReferenceStationSource value = RTKReferenceStationSource.UNKNOWN;

    public RTKReferenceStationSourceMsg() {

    }

    public RTKReferenceStationSourceMsg(RTKReferenceStationSource value) {
        this.value = value;
    }

    public static RTKReferenceStationSourceMsg fromJson(String str) {
        RTKReferenceStationSourceMsg obj = null;
        try {
            obj = new RTKReferenceStationSourceMsg();
            JSONObject jsonObject = new JSONObject(str);
            // An unlisted code such as 3 turns into UNKNOWN rather than failing. Only a missing or
            // non-numeric "value" makes fromJson return null.
            obj.value = RTKReferenceStationSource.find(jsonObject.getInt("value"));
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.value != null) {
                // Writes the int code, so BASE_STATION becomes {"value":2}. A null value leaves
                // the object empty.
                jsonObject.put("value", this.value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public RTKReferenceStationSource getValue() {
        return value;
    }

    public void setValue(RTKReferenceStationSource value) {
        this.value = value;
    }

}
