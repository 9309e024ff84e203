/*
 * Holds a list of CameraExposureCompensation entries and converts it to and from JSON shaped
 * {"value": [codes]}. fromJson decodes each array element with find, and toJson writes each
 * entry's value() code in list order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureCompensationRangeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Shared by reference: the constructor and setter store the caller's list, and getValue
     * returns it without copying.
     */
    List<CameraExposureCompensation> value = new ArrayList<CameraExposureCompensation>();

    public CameraExposureCompensationRangeMsg() {
    }

    public CameraExposureCompensationRangeMsg(List<CameraExposureCompensation> _value) {
        this.value = _value;
    }

    /**
     * Appends to the fresh default list. One bad element or a missing "value" array discards
     * everything and returns null, while an empty array gives an empty list. Unmatched codes
     * become UNKNOWN.
     */
    public static CameraExposureCompensationRangeMsg fromJson(String jsonString) {
        CameraExposureCompensationRangeMsg object = new CameraExposureCompensationRangeMsg();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("value");
            for (int i = 0; i < jsonArray.length(); ++i) {
                object.value.add(CameraExposureCompensation.find(jsonArray.getInt(i)));
            }
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (value != null) {
                JSONArray jsonArray = new JSONArray();
                // Entries must be non-null, because only JSONException is caught and a
                // NullPointerException from value() reaches the caller.
                for (int i = 0; i < value.size(); ++i) {
                    jsonArray.put(value.get(i).value());
                }
                jsonObject.put("value", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public List<CameraExposureCompensation> getValue() {
        return value;
    }

    public void setValue(List<CameraExposureCompensation> value) {
        this.value = value;
    }

}
