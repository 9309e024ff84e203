/*
 * Wraps one FCGPSSignalLevel as a DJIValue serialised to a JSON object with one integer "value"
 * key. fromJson resolves the code via FCGPSSignalLevel.find, and toJson writes value(), so
 * LEVEL_None becomes {"value":6}.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCGPSSignalLevelMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * UNKNOWN until a constructor argument or setValue replaces it.
     */
    FCGPSSignalLevel value = FCGPSSignalLevel.UNKNOWN;

    public FCGPSSignalLevelMsg() {
        
    }

    public FCGPSSignalLevelMsg(FCGPSSignalLevel value) {
        this.value = value;
        
    }

    public static FCGPSSignalLevelMsg fromJson(String jsonObj){
        FCGPSSignalLevelMsg instance = new FCGPSSignalLevelMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            int tmpValue = json.getInt("value");
            // Unknown codes such as 9 still succeed here, yielding UNKNOWN instead of null.
            instance.value = FCGPSSignalLevel.find(tmpValue);
        } catch (Exception ex) {
            // Malformed text, or a missing or non-numeric "value", ends in a null return.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // Null level gives an empty object.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCGPSSignalLevel getValue(){
        return value;
    }

    public void setValue(FCGPSSignalLevel value){
        this.value = value;
    }

}
