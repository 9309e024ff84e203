/*
 * Carries one FCGoHomeState as a DJIValue whose JSON form is {"value": code}. fromJson parses the
 * integer and resolves it with FCGoHomeState.find, and toJson writes the state's value(), keeping
 * both directions on the same "value" key.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCGoHomeStateMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Defaults to UNKNOWN so a new instance never starts with a null state.
     */
    FCGoHomeState value = FCGoHomeState.UNKNOWN;

    public FCGoHomeStateMsg() {
        
    }

    public FCGoHomeStateMsg(FCGoHomeState value) {
        this.value = value;
        
    }

    public static FCGoHomeStateMsg fromJson(String jsonObj){
        FCGoHomeStateMsg instance = new FCGoHomeStateMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // Throws for a missing key or non-numeric value, which is handled by the catch.
            int tmpValue = json.getInt("value");
            instance.value = FCGoHomeState.find(tmpValue);
        } catch (Exception ex) {
            // Any parse exception yields null, so callers must check before use.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // When value is null, toJson returns {} without a "value" key.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCGoHomeState getValue(){
        return value;
    }

    public void setValue(FCGoHomeState value){
        this.value = value;
    }

}
