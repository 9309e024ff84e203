/*
 * Carries a camera custom-setting profile as an integer index plus a list of integers, and
 * converts it to and from JSON under the keys "index" and "name". fromJson builds a fresh instance
 * from a JSON string and returns null if any step fails; toJson writes back only the fields that
 * are non-null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H1CustomSettingProfileMsg implements DJIValue, JNIProguardKeepTag {
    Integer index = 0;
    /**
     * Starts as an empty list so fromJson can append to it directly; the two-argument constructor
     * and setName replace it with the caller's list itself, not a copy.
     */
    List<Integer> name = new ArrayList<Integer>();

    public H1CustomSettingProfileMsg() {}

    public H1CustomSettingProfileMsg(Integer index, List<Integer> name) {
        this.index = index;
        this.name = name;

    }

    public static H1CustomSettingProfileMsg fromJson(String content) {
        H1CustomSettingProfileMsg result = null;
        try {
            result = new H1CustomSettingProfileMsg();
            JSONObject obj = new JSONObject(content);

            result.index = obj.getInt("index");
        
            JSONArray objs = obj.getJSONArray("name");
            for (int i = 0; i < objs.length(); i++) {
                result.name.add(objs.getInt(i));
            }

        
        } catch (Exception e) {
            // Any failure, such as malformed JSON, a missing key or a non-integer element, yields
            // null rather than a half-filled object.
            result = null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (index != null) {
                result.put("index", index);
            }
          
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

    
    public Integer getIndex() {
        return this.index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
    
    public List<Integer> getName() {
        return this.name;
    }

    public void setName(List<Integer> name) {
        this.name = name;
    }
    
}
