/*
 * Wraps one FCIMUFailureReason as a DJIValue exchanged as JSON {"value": code}. fromJson converts
 * the integer through FCIMUFailureReason.find, and toJson puts value() under the same key, so a
 * reason survives a toJson/fromJson round trip as long as find maps its own code back to it.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCIMUFailureReasonMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as UNKNOWN, which is what the empty constructor leaves in place.
     */
    FCIMUFailureReason value = FCIMUFailureReason.UNKNOWN;

    public FCIMUFailureReasonMsg() {
        
    }

    public FCIMUFailureReasonMsg(FCIMUFailureReason value) {
        this.value = value;
        
    }

    public static FCIMUFailureReasonMsg fromJson(String jsonObj){
        FCIMUFailureReasonMsg instance = new FCIMUFailureReasonMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // A missing "value" key or a non-numeric value throws here.
            int tmpValue = json.getInt("value");
            instance.value = FCIMUFailureReason.find(tmpValue);
        } catch (Exception ex) {
            // All exceptions collapse into a null result instead of propagating.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // A null reason produces an empty object.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCIMUFailureReason getValue(){
        return value;
    }

    public void setValue(FCIMUFailureReason value){
        this.value = value;
    }

}
