/*
 * Groups four exposure parameters (aperture, shutter speed, ISO and exposure compensation) into
 * one value that round-trips through a flat JSON object with one key per field. The three enum
 * fields travel as their integer codes via find and value(), while iso is a plain integer.
 * fromJson needs all four keys, and toJson writes only the non-null fields.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraExposureSettings implements DJIValue, JNIProguardKeepTag {
    CameraAperture aperture = CameraAperture.UNKNOWN;
    CameraShutterSpeed shutterSpeed = CameraShutterSpeed.UNKNOWN;
    /**
     * A boxed Integer that defaults to 0. It may be set to null, in which case toJson omits the
     * "iso" key.
     */
    Integer iso = 0;
    CameraExposureCompensation exposureCompensation = CameraExposureCompensation.UNKNOWN;

    public CameraExposureSettings() {
    }

    public CameraExposureSettings(CameraAperture _aperture,
                                  CameraShutterSpeed _shutterSpeed,
                                  Integer _iso,
                                  CameraExposureCompensation _exposureCompensation) {
        this.aperture = _aperture;
        this.shutterSpeed = _shutterSpeed;
        this.iso = _iso;
        this.exposureCompensation = _exposureCompensation;
    }

    /**
     * Keys are read in order inside one try block, so if any of the four is missing or not an
     * integer, the partly filled object is dropped and null is returned. For example,
     * {"aperture":1,"shutterSpeed":2,"exposureCompensation":16} fails on the missing "iso".
     */
    public static CameraExposureSettings fromJson(String jsonString) {
        CameraExposureSettings object = new CameraExposureSettings();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            object.aperture = CameraAperture.find(jsonObject.getInt("aperture"));
            object.shutterSpeed = CameraShutterSpeed.find(jsonObject.getInt("shutterSpeed"));
            object.iso = jsonObject.getInt("iso");
            object.exposureCompensation = CameraExposureCompensation.find(jsonObject.getInt("exposureCompensation"));
        } catch (Exception e) {
            object = null;
        }
        return object;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // Each field is guarded on its own, so a null field drops only its own key. Because
        // fromJson needs every key, such output does not parse back.
        try {
            if (aperture != null) {
                jsonObject.put("aperture", aperture.value());
            }
            if (shutterSpeed != null) {
                jsonObject.put("shutterSpeed", shutterSpeed.value());
            }
            if (iso != null) {
                jsonObject.put("iso", iso.intValue());
            }
            if (exposureCompensation != null) {
                jsonObject.put("exposureCompensation", exposureCompensation.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CameraAperture getAperture() {
        return aperture;
    }

    public void setAperture(CameraAperture aperture) {
        this.aperture = aperture;
    }

    public CameraShutterSpeed getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(CameraShutterSpeed shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public Integer getIso() {
        return iso;
    }

    public void setIso(Integer iso) {
        this.iso = iso;
    }

    public CameraExposureCompensation getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(CameraExposureCompensation exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

}
