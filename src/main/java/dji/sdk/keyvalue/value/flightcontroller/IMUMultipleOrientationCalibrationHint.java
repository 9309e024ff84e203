/*
 * Describes a calibration done in several orientations: an overall state plus two lists of
 * orientation constants, one still to calibrate and one already calibrated. fromJson and toJson
 * convert it to and from a JSON object in which the state and each list element are stored as
 * integer codes, translated by the enums' find on reading and value() on writing. IMUState nests
 * this object under its multipleOrientationCalibrationHint key and delegates to these two methods.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUMultipleOrientationCalibrationHint implements DJIValue, JNIProguardKeepTag {
    /**
     * Both lists start empty and non-null so fromJson can append to them directly.
     */
    List<IMUCalibrationOrientation> orientationsCalibrated = new ArrayList<>();
    List<IMUCalibrationOrientation> orientationsToCalibrate = new ArrayList<>();
    IMUOrientationCalibrationState state = IMUOrientationCalibrationState.UNKNOWN;

    public IMUMultipleOrientationCalibrationHint() {
    }

    /**
     * The lists are stored by reference, not copied, so later changes made by the caller show
     * through the getters and toJson.
     */
    public IMUMultipleOrientationCalibrationHint(IMUOrientationCalibrationState state, List<IMUCalibrationOrientation> orientationsToCalibrate, List<IMUCalibrationOrientation> orientationsCalibrated) {
        this.state = state;
        this.orientationsToCalibrate = orientationsToCalibrate;
        this.orientationsCalibrated = orientationsCalibrated;
    }

    public static IMUMultipleOrientationCalibrationHint fromJson(String str) {
        IMUMultipleOrientationCalibrationHint hint = new IMUMultipleOrientationCalibrationHint();

        // A missing state key, either array missing, or an element that cannot be read as a number
        // throws and makes the method return null, discarding a partly filled hint; an unmatched
        // state code does not throw because find falls back to UNKNOWN. Example:
        // {"state":1,"orientationsToCalibrate":[],"orientationsCalibrated":[]} gives COMPLETED
        // with two empty lists.
        try {
            JSONObject object = new JSONObject(str);
            hint.state = IMUOrientationCalibrationState.find(object.getInt("state"));
            JSONArray orientationsToCalibrate = object.getJSONArray("orientationsToCalibrate");
            for (int i = 0; i < orientationsToCalibrate.length(); i++) {
                hint.orientationsToCalibrate.add(IMUCalibrationOrientation.find(orientationsToCalibrate.getInt(i)));
            }
            JSONArray orientationsCalibrated = object.getJSONArray("orientationsCalibrated");
            for (int i = 0; i < orientationsCalibrated.length(); i++) {
                hint.orientationsCalibrated.add(IMUCalibrationOrientation.find(orientationsCalibrated.getInt(i)));
            }
        } catch (Exception e) {
            hint = null;
        }

        return hint;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (this.state != null) {
                object.put("state", this.state.value());
            }
            // A null list leaves its key out, which makes fromJson reject the output; each element
            // must be non-null, since calling value() on a null element throws a
            // NullPointerException that the JSONException catch does not stop.
            if (this.orientationsToCalibrate != null) {
                JSONArray orientationsToCalibrate = new JSONArray();
                for (int i = 0; i < this.orientationsToCalibrate.size(); i++) {
                    orientationsToCalibrate.put(this.orientationsToCalibrate.get(i).value());
                }
                object.put("orientationsToCalibrate", orientationsToCalibrate);
            }
            if (this.orientationsCalibrated != null) {
                JSONArray orientationsCalibrated = new JSONArray();
                for (int i = 0; i < this.orientationsCalibrated.size(); i++) {
                    orientationsCalibrated.put(this.orientationsCalibrated.get(i).value());
                }
                object.put("orientationsCalibrated", orientationsCalibrated);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public IMUOrientationCalibrationState getState() {
        return this.state;
    }

    public void setState(IMUOrientationCalibrationState state) {
        this.state = state;
    }

    public List<IMUCalibrationOrientation> getOrientationsToCalibrate() {
        return this.orientationsToCalibrate;
    }

    public void setOrientationsToCalibrate(List<IMUCalibrationOrientation> orientationsToCalibrate) {
        this.orientationsToCalibrate = orientationsToCalibrate;
    }

    public List<IMUCalibrationOrientation> getOrientationsCalibrated() {
        return this.orientationsCalibrated;
    }

    public void setOrientationsCalibrated(List<IMUCalibrationOrientation> orientationsCalibrated) {
        this.orientationsCalibrated = orientationsCalibrated;
    }
}
