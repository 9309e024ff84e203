/*
 * Carries one FCFlightMode as a DJIValue serialised as {"value": code}. fromJson reads the integer
 * and resolves it with FCFlightMode.find, and toJson writes the mode's value() back under the same
 * key.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCFlightModeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Initialised to UNKNOWN, so a freshly constructed message never holds null unless given one.
     */
    FCFlightMode value = FCFlightMode.UNKNOWN;

    public FCFlightModeMsg() {
        
    }

    public FCFlightModeMsg(FCFlightMode value) {
        this.value = value;
        
    }

    public static FCFlightModeMsg fromJson(String jsonObj){
        FCFlightModeMsg instance = new FCFlightModeMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // A missing or non-numeric "value" throws here, ending the parse.
            int tmpValue = json.getInt("value");
            instance.value = FCFlightMode.find(tmpValue);
        } catch (Exception ex) {
            // Any exception, including malformed JSON text, makes fromJson return null instead of
            // a partial object.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // With a null mode the returned object has no "value" key.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCFlightMode getValue(){
        return value;
    }

    public void setValue(FCFlightMode value){
        this.value = value;
    }

}
