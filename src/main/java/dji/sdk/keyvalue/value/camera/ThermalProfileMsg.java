/*
 * Carries four traits of a thermal camera as enums: resolution, frame-rate upper bound, lens focal
 * length and version. It converts them to a JSON object of integer codes and back. fromJson reads
 * all four codes and resolves each through its enum's find; toJson writes each non-null enum's
 * value() under the same four keys.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link DJIValue}
 */
public class ThermalProfileMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Resolution
     */
    ThermalResolution resolution = ThermalResolution.UNKNOWN;

    ThermalFrameRateUpperBound frameRateUpperBound = ThermalFrameRateUpperBound.UNKNOWN;

    /**
     * Focal length
     */
    ThermalLensFocalLength focalLength = ThermalLensFocalLength.UNKNOWN;

    ThermalVersion version = ThermalVersion.UNKNOWN;

    /**
     * Leaves all four fields at UNKNOWN, so toJson on a fresh instance writes all four keys with
     * the UNKNOWN codes.
     */
    public ThermalProfileMsg() {
    }

    /**
     * Accepts nulls; each null field is left out by toJson.
     */
    public ThermalProfileMsg(ThermalResolution resolution, ThermalFrameRateUpperBound frameRateUpperBound, ThermalLensFocalLength focalLength, ThermalVersion version) {
        this.resolution = resolution;
        this.frameRateUpperBound = frameRateUpperBound;
        this.focalLength = focalLength;
        this.version = version;
    }
    /**
     * All four keys are required. If any is missing or not an int, getInt throws, the catch
     * discards the partly filled instance and null comes back.
     */
    public static ThermalProfileMsg fromJson(String jsonData) {
        ThermalProfileMsg ret;
        try {
            ret = new ThermalProfileMsg();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.resolution = ThermalResolution.find(jsonObject.getInt("resolution"));
            ret.frameRateUpperBound = ThermalFrameRateUpperBound.find(jsonObject.getInt("frameRateUpperBound"));
            ret.focalLength = ThermalLensFocalLength.find(jsonObject.getInt("focalLength"));
            ret.version = ThermalVersion.find(jsonObject.getInt("version"));
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // Each field is checked on its own, so one null field drops only its own key. Because
        // fromJson needs all four keys, such output will not parse back.
        try {
            if (resolution != null) {
                jsonObject.put("resolution", resolution.value());
            }
            if (frameRateUpperBound != null) {
                jsonObject.put("frameRateUpperBound", frameRateUpperBound.value());
            }
            if (focalLength != null) {
                jsonObject.put("focalLength", focalLength.value());
            }
            if (version != null) {
                jsonObject.put("version", version.value());
            }
        } catch (JSONException e) {
            // Exceptions are printed, and the object filled so far is returned anyway.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ThermalResolution getResolution() {
        return resolution;
    }
    public void setResolution(ThermalResolution resolution) {
        this.resolution = resolution;
    }

    public ThermalFrameRateUpperBound getFrameRateUpperBound() {
        return frameRateUpperBound;
    }
    public void setFrameRateUpperBound(ThermalFrameRateUpperBound frameRateUpperBound) {
        this.frameRateUpperBound = frameRateUpperBound;
    }

    public ThermalLensFocalLength getFocalLength() {
        return focalLength;
    }
    public void setFocalLength(ThermalLensFocalLength focalLength) {
        this.focalLength = focalLength;
    }

    public ThermalVersion getVersion() {
        return version;
    }
    public void setVersion(ThermalVersion version) {
        this.version = version;
    }

}
