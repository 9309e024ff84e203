/*
 * Holds one FCFailsafeAction as a DJIValue and converts it to and from a JSON object with a single
 * integer "value" key. fromJson goes through FCFailsafeAction.find, and toJson uses value(), so
 * GOHOME appears as {"value":2}.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCFailsafeActionMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN rather than null.
     */
    FCFailsafeAction value = FCFailsafeAction.UNKNOWN;

    public FCFailsafeActionMsg() {
        
    }

    public FCFailsafeActionMsg(FCFailsafeAction value) {
        this.value = value;
        
    }

    public static FCFailsafeActionMsg fromJson(String jsonObj){
        FCFailsafeActionMsg instance = new FCFailsafeActionMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // Throws when "value" is missing or not convertible to an int, which sends control to
            // the catch.
            int tmpValue = json.getInt("value");
            instance.value = FCFailsafeAction.find(tmpValue);
        } catch (Exception ex) {
            // Any exception makes the method return null, so callers must null-check the result.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // Skipping a null value yields {} instead of throwing.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCFailsafeAction getValue(){
        return value;
    }

    public void setValue(FCFailsafeAction value){
        this.value = value;
    }

}
