/*
 * Holds one gap as a start value and a length, and converts it to and from a flat JSON object
 * keyed "from" and "count". Parsing fills a fresh instance and returns null instead of a partial
 * one when anything fails.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class TransmissionMissedSection implements DJIValue, JNIProguardKeepTag {
    Integer from = 0;
    Integer count = 0;
    
    public TransmissionMissedSection() {
    }
    
    public TransmissionMissedSection(Integer from, Integer count) {
        this.from = from;
        this.count = count;
    }
    
    /**
     * Both keys are required. A missing key, a non-integer value or malformed text throws inside
     * the try, and the method returns null; for example {"from":4} yields null.
     */
    public static TransmissionMissedSection fromJson(String jsonString) {
        TransmissionMissedSection value = new TransmissionMissedSection();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.from = json.getInt("from");
            value.count = json.getInt("count");
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Null fields are left out, so an instance with a null from serializes to just the
            // count key, which fromJson would then reject.
            if (from != null) {
                json.put("from", from);
            }

            if (count != null) {
                json.put("count", count);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
