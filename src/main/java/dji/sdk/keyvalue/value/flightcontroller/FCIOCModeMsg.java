/*
 * Holds one FCIOCMode as a DJIValue serialised as {"value": code}. fromJson takes the integer from
 * the "value" key and resolves it with FCIOCMode.find, and toJson writes the mode's value() back
 * under that key.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCIOCModeMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * UNKNOWN by default, so the no-argument constructor yields a non-null mode.
     */
    FCIOCMode value = FCIOCMode.UNKNOWN;

    public FCIOCModeMsg() {
        
    }

    public FCIOCModeMsg(FCIOCMode value) {
        this.value = value;
        
    }

    public static FCIOCModeMsg fromJson(String jsonObj){
        FCIOCModeMsg instance = new FCIOCModeMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // Throws when "value" is missing or not an integer-convertible value.
            int tmpValue = json.getInt("value");
            instance.value = FCIOCMode.find(tmpValue);
        } catch (Exception ex) {
            // Any exception, including unparsable text, makes the result null.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // With a null mode nothing is put, so the output is {}.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCIOCMode getValue(){
        return value;
    }

    public void setValue(FCIOCMode value){
        this.value = value;
    }

}
