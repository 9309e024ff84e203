/*
 * Holds a lens capability pair, an integer under "infoNDFilter" and a boolean under
 * "mechShutterSupported", and converts it to and from JSON under those keys. fromJson requires
 * both keys and returns null if either is missing or has the wrong type; toJson skips fields that
 * are null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class LensInfoCapabilityMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * No range is enforced, so any int, including 0 and negative values, passes through fromJson
     * and toJson unchanged.
     */
    Integer infoNDFilter = 0;
    Boolean mechShutterSupported = false;

    public LensInfoCapabilityMsg() {
    }

    public LensInfoCapabilityMsg(final Integer infoNDFilter,final Boolean mechShutterSupported) {
        this.infoNDFilter = infoNDFilter;
        this.mechShutterSupported = mechShutterSupported;
    }

    public static  LensInfoCapabilityMsg fromJson(String jsonStr) {
        LensInfoCapabilityMsg returnValue = null;
        try {
            LensInfoCapabilityMsg result = new LensInfoCapabilityMsg();
            final JSONObject json = new JSONObject(jsonStr);
            // org.json's getInt also accepts numeric strings and truncates fractions, so "2" and
            // 2.9 both store 2.
            result.infoNDFilter = json.getInt("infoNDFilter");
            result.mechShutterSupported = json.getBoolean("mechShutterSupported");
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // Checked separately from the flag, so a null infoNDFilter with a set flag writes only
            // "mechShutterSupported", and fromJson then returns null for that text.
            if(infoNDFilter != null) {
                json.put("infoNDFilter", infoNDFilter);
            }
            if(mechShutterSupported != null) {
                json.put("mechShutterSupported", mechShutterSupported);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Integer getInfoNDFilter() {
        return infoNDFilter;
    }

    public void setInfoNDFilter(final Integer infoNDFilter) {
        this.infoNDFilter = infoNDFilter;
    }

    public Boolean getMechShutterSupported() {
        return mechShutterSupported;
    }

    public void setMechShutterSupported(final Boolean mechShutterSupported) {
        this.mechShutterSupported = mechShutterSupported;
    }

}
