/*
 * Wraps one FCGPSModeFailureReason so it can travel as a DJIValue in JSON of the form {"value":
 * code}. Parsing reads the integer and hands it to FCGPSModeFailureReason.find, and serialising
 * writes the reason's value(), so the key name must match in both directions.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCGPSModeFailureReasonMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN, so an instance built with the empty constructor already has a usable
     * reason.
     */
    FCGPSModeFailureReason value = FCGPSModeFailureReason.UNKNOWN;

    public FCGPSModeFailureReasonMsg() {
        
    }

    public FCGPSModeFailureReasonMsg(FCGPSModeFailureReason value) {
        this.value = value;
        
    }

    public static FCGPSModeFailureReasonMsg fromJson(String jsonObj){
        FCGPSModeFailureReasonMsg instance = new FCGPSModeFailureReasonMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // getInt throws if the key is missing or holds a non-numeric value.
            int tmpValue = json.getInt("value");
            instance.value = FCGPSModeFailureReason.find(tmpValue);
        } catch (Exception ex) {
            // Every failure, from bad JSON text to a missing key, is reported as a null result
            // rather than an exception.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // A null reason leaves the object empty; put is only reached with a non-null constant.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCGPSModeFailureReason getValue(){
        return value;
    }

    public void setValue(FCGPSModeFailureReason value){
        this.value = value;
    }

}
