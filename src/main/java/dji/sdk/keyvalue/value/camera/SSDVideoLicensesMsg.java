/*
 * Holds a list of SSDVideoLicense entries and converts it to and from a JSON object whose
 * "licenses" key is an array of integer codes. fromJson maps each code through
 * SSDVideoLicense.find in array order, and toJson writes each element's value() in list order.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSDVideoLicensesMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Starts empty and mutable, since fromJson fills it by appending.
     */
    List<SSDVideoLicense> licenses = new ArrayList<>();

    public SSDVideoLicensesMsg() {
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public SSDVideoLicensesMsg(List<SSDVideoLicense> licenses) {
        this.licenses = licenses;
    }

    /**
     * {"licenses":[]} gives an empty list. A missing key, unparsable text or a non-integer element
     * throws, which discards the partly filled list and returns null.
     */
    public static SSDVideoLicensesMsg fromJson(String json) {
        SSDVideoLicensesMsg obj = new SSDVideoLicensesMsg();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray arrayObj0 = root.getJSONArray("licenses");
            for (int i = 0; i < arrayObj0.length(); i ++) {
                obj.licenses.add(SSDVideoLicense.find(arrayObj0.getInt(i)));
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
            // A null list omits the key. Each element must be non-null, since calling value() on a
            // null element throws NullPointerException, which is not a JSONException and escapes
            // this catch.
            if (this.licenses != null) {
                JSONArray arrayObj0 = new JSONArray();
                for (int i = 0; i < this.licenses.size(); i ++) {
                    arrayObj0.put(this.licenses.get(i).value());
                }
                root.put("licenses", arrayObj0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<SSDVideoLicense> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<SSDVideoLicense> licenses) {
        this.licenses = licenses;
    }
}
