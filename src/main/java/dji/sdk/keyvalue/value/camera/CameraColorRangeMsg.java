/*
 * Carries an ordered list of CameraColor constants as a JSON array of integer codes under "value".
 * fromJson decodes each array element with CameraColor.find in array order, and toJson writes each
 * constant's value() code in list order. A three-element array therefore comes back as a
 * three-element list in the same order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraColorRangeMsg implements DJIValue, JNIProguardKeepTag {
    /**
     * Defaults to an empty mutable list that fromJson appends into. The constructor and setValue
     * store the caller's own list, and getValue returns that same list, so the caller's changes
     * show up in this message.
     */
    List<CameraColor> value = new ArrayList<CameraColor>();

    public CameraColorRangeMsg() {
    }

    public CameraColorRangeMsg(List<CameraColor> value) {
        this.value = value;
    }

    public static CameraColorRangeMsg fromJson(String s) {
        CameraColorRangeMsg msg = new CameraColorRangeMsg();
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray values = jsonObject.getJSONArray("value");
            for (int i = 0; i < values.length(); i++) {
                // Every element must be an integer; one bad element makes the whole call return
                // null, so no partly filled list is returned. An empty array gives an empty list.
                msg.value.add(CameraColor.find(values.getInt(i)));
            }
        } catch (Exception e) {
            msg = null;
        }

        return msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null list leaves the key out, while an empty list writes "value": [].
            if (value != null) {
                JSONArray values = new JSONArray();
                for (int i = 0; i < value.size(); i++) {
                    // Each element must be non-null. A null element throws NullPointerException,
                    // which the JSONException handler does not catch.
                    values.put(value.get(i).value());
                }
                jsonObject.put("value", values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
  
    public List<CameraColor> getValue() {
        return value;
    }

    public void setValue(List<CameraColor> value) {
        this.value = value;
    }    

}
