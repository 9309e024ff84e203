/*
 * Holds a list of H1FunctionType entries and converts it to and from JSON as an array of their
 * integer codes under the key "value". fromJson appends each decoded entry to the default empty
 * list in array order, and returns null instead if the string, the key or any element fails to
 * parse; toJson reverses this through each entry's value().
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H1FunctionSetMsg implements DJIValue, JNIProguardKeepTag {
    List<H1FunctionType> value = new ArrayList<H1FunctionType>();

    public H1FunctionSetMsg() {}

    /**
     * Keeps the caller's list itself, so later changes to that list show through this object.
     */
    public H1FunctionSetMsg(List<H1FunctionType> value) {
        this.value = value;

    }

    public static H1FunctionSetMsg fromJson(String content) {
        H1FunctionSetMsg result = null;
        try {
            result = new H1FunctionSetMsg();
            JSONObject obj = new JSONObject(content);

        
            JSONArray objs = obj.getJSONArray("value");
            for (int i = 0; i < objs.length(); i++) {
                result.value.add(H1FunctionType.find(objs.getInt(i)));
            }

        
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
          
            if (value != null) {
                JSONArray objs = new JSONArray();
                for (int i = 0; i < value.size(); i++) {
                    // A null entry in the list throws NullPointerException here, which the
                    // JSONException handler does not catch.
                    objs.put(value.get(i).value());
                }
                result.put("value", objs);
            }
         
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    public List<H1FunctionType> getValue() {
        return this.value;
    }

    public void setValue(List<H1FunctionType> value) {
        this.value = value;
    }
    
}
