/*
 * Wraps one ISOAutoMax value for JSON exchange: fromJson reads the integer under "value" and
 * converts it with ISOAutoMax.find, and toJson writes value.value() back under the same key. A
 * failed parse yields null, and a null value is left out of the output.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class ISOAutoMaxMsg implements DJIValue, JNIProguardKeepTag {

    ISOAutoMax value = ISOAutoMax.UNKNOWN;

    public ISOAutoMaxMsg() {
    }

    public ISOAutoMaxMsg(final ISOAutoMax value) {
        this.value = value;
    }

    public static  ISOAutoMaxMsg fromJson(String jsonStr) {
        ISOAutoMaxMsg returnValue = null;
        try {
            ISOAutoMaxMsg result = new ISOAutoMaxMsg();
            final JSONObject json = new JSONObject(jsonStr);
            // A missing or non-integer "value" key throws here, so fromJson returns null rather
            // than an object holding the UNKNOWN default.
            result.value = ISOAutoMax.find(json.getInt("value"));
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            if(value != null) {
                json.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ISOAutoMax getValue() {
        return value;
    }

    public void setValue(final ISOAutoMax value) {
        this.value = value;
    }

}
