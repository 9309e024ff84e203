/*
 * Carries a media file's custom information as a list of integers under the JSON key "name".
 * fromJson appends each array element to the default empty list, and any parse failure, including
 * a missing "name" array or a non-integer element, makes it return null. toJson copies the list
 * element by element into a new JSON array and skips the key when the field is null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H1MediaFileCustomInformationMsg implements DJIValue, JNIProguardKeepTag {
    List<Integer> name = new ArrayList<Integer>();

    public H1MediaFileCustomInformationMsg() {}

    public H1MediaFileCustomInformationMsg(List<Integer> name) {
        this.name = name;

    }

    public static H1MediaFileCustomInformationMsg fromJson(String content) {
        H1MediaFileCustomInformationMsg result = null;
        try {
            result = new H1MediaFileCustomInformationMsg();
            JSONObject obj = new JSONObject(content);

        
            JSONArray objs = obj.getJSONArray("name");
            for (int i = 0; i < objs.length(); i++) {
                result.name.add(objs.getInt(i));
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
          
            if (name != null) {
                JSONArray objs = new JSONArray();
                for (int i = 0; i < name.size(); i++) {
                    objs.put(name.get(i));
                }
                result.put("name", objs);
            }
         
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    /**
     * Returns the live list, so a caller that modifies it changes this object's state.
     */
    public List<Integer> getName() {
        return this.name;
    }

    public void setName(List<Integer> name) {
        this.name = name;
    }
    
}
