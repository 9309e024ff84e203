/*
 * Reports timelapse progress as three integers, total duration, estimated video length and
 * recorded duration, and converts them to and from a flat JSON object keyed by the field names.
 * fromJson needs all three keys and returns null if any is absent or unreadable; toJson writes
 * only the non-null fields. The code never relates the three values, neither checking them against
 * each other nor deriving one from another, so a recorded duration above the total is accepted.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status info for timelapse mode.
 * <br />Defalt value: new TimeLapseTimeState()
 */
public class TimeLapseTimeState implements DJIValue, JNIProguardKeepTag {

    /**
     * Total recording time
     */
    Integer totalDuration = 0;

    /**
     * Stored and serialised exactly as given, like the other two counters; this class does no unit
     * conversion.
     */
    Integer estimatedVideoLength = 0;

    /**
     * Recorded time
     */
    Integer recordedDuration = 0;

    /**
     * All three counters start at 0, so a fresh instance serialises with every key set to 0.
     */
    public TimeLapseTimeState() {
    }

    public TimeLapseTimeState(Integer totalDuration, Integer estimatedVideoLength, Integer recordedDuration) {
        this.totalDuration = totalDuration;
        this.estimatedVideoLength = estimatedVideoLength;
        this.recordedDuration = recordedDuration;
    }
    /**
     * Reads the three keys in turn. A failure on any of them, for example a missing
     * "recordedDuration", throws inside the try, and null is returned even though the earlier
     * fields were already set.
     */
    public static TimeLapseTimeState fromJson(String jsonData) {
        TimeLapseTimeState ret;
        try {
            ret = new TimeLapseTimeState();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.totalDuration = jsonObject.getInt("totalDuration");
            ret.estimatedVideoLength = jsonObject.getInt("estimatedVideoLength");
            ret.recordedDuration = jsonObject.getInt("recordedDuration");
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key is written only when its Integer is non-null; a null from a setter drops
            // just that key.
            if (totalDuration != null) {
                jsonObject.put("totalDuration", totalDuration);
            }
            if (estimatedVideoLength != null) {
                jsonObject.put("estimatedVideoLength", estimatedVideoLength);
            }
            if (recordedDuration != null) {
                jsonObject.put("recordedDuration", recordedDuration);
            }
        } catch (JSONException e) {
            // A put failure is printed, and the object is still returned with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Integer getEstimatedVideoLength() {
        return estimatedVideoLength;
    }
    public void setEstimatedVideoLength(Integer estimatedVideoLength) {
        this.estimatedVideoLength = estimatedVideoLength;
    }

    public Integer getRecordedDuration() {
        return recordedDuration;
    }
    public void setRecordedDuration(Integer recordedDuration) {
        this.recordedDuration = recordedDuration;
    }

}
