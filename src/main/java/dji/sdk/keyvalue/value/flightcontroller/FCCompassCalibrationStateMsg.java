/*
 * Wraps one FCCompassCalibrationState as a DJIValue whose JSON form is {"value": code}. fromJson
 * parses the integer and resolves it through FCCompassCalibrationState.find, and toJson writes
 * value() back, so VERTICAL round-trips as {"value":2}.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class FCCompassCalibrationStateMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as UNKNOWN, so an instance made with the no-argument constructor reports UNKNOWN
     * until a value is given.
     */
    FCCompassCalibrationState value = FCCompassCalibrationState.UNKNOWN;

    public FCCompassCalibrationStateMsg() {
        
    }

    public FCCompassCalibrationStateMsg(FCCompassCalibrationState value) {
        this.value = value;
        
    }

    public static FCCompassCalibrationStateMsg fromJson(String jsonObj){
        FCCompassCalibrationStateMsg instance = new FCCompassCalibrationStateMsg();
        try {
            JSONObject json = new JSONObject(jsonObj);
            // getInt throws when the key is absent or its value is not numeric. The catch below
            // then discards the instance.
            int tmpValue = json.getInt("value");
            // An unrecognised but numeric code does not fail here, because find maps it to
            // UNKNOWN.
            instance.value = FCCompassCalibrationState.find(tmpValue);
        } catch (Exception ex) {
            // Callers get null, not a half-filled object, for malformed text or a missing "value"
            // key.
            instance = null;
        }
        return instance;
    }

    @Override
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            // A null value, which only the value constructor or setter can store, produces an
            // empty object with no "value" key.
            if(value != null){
                jsonObj.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }


    public FCCompassCalibrationState getValue(){
        return value;
    }

    public void setValue(FCCompassCalibrationState value){
        this.value = value;
    }

}
