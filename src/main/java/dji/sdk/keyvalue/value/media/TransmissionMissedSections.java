/*
 * Groups an acknowledged sequence number, a count and a list of gaps, and maps the whole group to
 * and from JSON. Both directions delegate each list element to TransmissionMissedSection, whose
 * object is nested in the "sections" array. The count is stored as given and is never compared
 * with the list size.
 */
package dji.sdk.keyvalue.value.media;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransmissionMissedSections implements DJIValue, JNIProguardKeepTag {
    Integer ackSeq = 0;
    Integer count = 0;
    /**
     * fromJson appends to this default list. The three-argument constructor and setSections store
     * the caller's list by reference, so later changes to that list show through here.
     */
    List<TransmissionMissedSection> sections = new ArrayList<>();
    
    public TransmissionMissedSections() {
    }
    
    public TransmissionMissedSections(Integer ackSeq, Integer count, List<TransmissionMissedSection> sections) {
        this.ackSeq = ackSeq;
        this.count = count;
        this.sections = sections;
    }
    
    public static TransmissionMissedSections fromJson(String jsonString) {
        TransmissionMissedSections value = new TransmissionMissedSections();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.ackSeq = json.getInt("ackSeq");
            value.count = json.getInt("count");
            // A missing "sections" key fails the whole parse and returns null, even after ackSeq
            // and count were read.
            JSONArray array = json.getJSONArray("sections");
            for (int i = 0; i < array.length(); i++) {
                // Each element is read as text and parsed on its own. An element that fails to
                // parse comes back null and is added as a null entry, which does not abort the
                // loop.
                value.sections.add(TransmissionMissedSection.fromJson(array.getString(i)));
            }
        } catch (Exception e) {
            value = null;
        }

        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (ackSeq != null) {
                json.put("ackSeq", ackSeq);
            }

            if (count != null) {
                json.put("count", count);
            }

            if (sections != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < sections.size(); i++) {
                    // Null entries become JSON null so list positions are kept.
                    array.put(sections.get(i) == null ? JSONObject.NULL : sections.get(i).toJson());
                }
                json.put("sections", array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Integer getAckSeq() {
        return ackSeq;
    }

    public void setAckSeq(Integer ackSeq) {
        this.ackSeq = ackSeq;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<TransmissionMissedSection> getSections() {
        return sections;
    }

    public void setSections(List<TransmissionMissedSection> sections) {
        this.sections = sections;
    }

}
