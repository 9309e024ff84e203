/*
 * Carries no data, and toJson always returns a new empty JSON object.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

public class EmptyMsg implements DJIValue, JNIProguardKeepTag {

    private static EmptyMsg mFromJson(String json) {
        EmptyMsg obj = new EmptyMsg();
        try {
            // Only checks that the input is a valid JSON object
            new JSONObject(json);

        } catch (Exception e) {
            // Input that is not a JSON object, such as a bare array, gets null. An object with
            // keys, such as {"a":1}, still returns a fresh instance.
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }


    public static EmptyMsg fromJson(String value) {
        return mFromJson(value);
    }

}
