/*
 * Holds a list of SSDRecordingErrorTips and converts it to and from a JSON object whose "tips" key
 * is an array of integer codes. fromJson maps each code through SSDRecordingErrorTips.find in
 * array order, and toJson writes each element's value() back in list order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSDRecordingErrorTipsMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts as an empty mutable list, which fromJson appends to.
     */
    List<SSDRecordingErrorTips> tips = new ArrayList<>();

    public SSDRecordingErrorTipsMsg() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here.
     */
    public SSDRecordingErrorTipsMsg(List<SSDRecordingErrorTips> tips) {
        this.tips = tips;
    }

    /**
     * An empty array gives an empty list, not null. A missing "tips" key, bad text or a
     * non-integer element anywhere throws, and the elements already added are discarded with a
     * null return.
     */
    public static SSDRecordingErrorTipsMsg fromJson(String json) {
        SSDRecordingErrorTipsMsg obj = new SSDRecordingErrorTipsMsg();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray arrayObj0 = root.getJSONArray("tips");
            for (int i = 0; i < arrayObj0.length(); i ++) {
                obj.tips.add(SSDRecordingErrorTips.find(arrayObj0.getInt(i)));
            }
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            // A null list omits the key. Elements must be non-null, because a null element's
            // value() throws NullPointerException, which this catch does not handle.
            if (this.tips != null) {
                JSONArray arrayObj0 = new JSONArray();
                for (int i = 0; i < this.tips.size(); i ++) {
                    arrayObj0.put(this.tips.get(i).value());
                }
                root.put("tips", arrayObj0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SSDRecordingErrorTips> getTips() {
        return tips;
    }

    public void setTips(List<SSDRecordingErrorTips> tips) {
        this.tips = tips;
    }
}
