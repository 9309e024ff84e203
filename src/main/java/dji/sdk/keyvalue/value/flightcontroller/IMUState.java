/*
 * Holds the status of one inertial unit identified by index: gyroscope and accelerometer states
 * and biases, calibration state and progress, compass state and value, and a nested
 * multi-orientation calibration hint. Enum fields travel as integer codes, converted through each
 * enum's find on reading and value() on writing, and the hint is delegated to
 * IMUMultipleOrientationCalibrationHint's own fromJson and toJson. IMUStates builds its list by
 * calling fromJson on each array element and writes it back by calling toJson on each entry.
 */
package dji.sdk.keyvalue.value.flightcontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class IMUState implements DJIValue, JNIProguardKeepTag {
    IMUSensorState accelerometerState = IMUSensorState.UNKNOWN;
    Double accelerometerBias = 0.0;
    IMUCalibrationState calibrationState = IMUCalibrationState.UNKNOWN;
    /**
     * calibrationProgress is read and written as a plain integer; this class applies no range
     * check to it.
     */
    Integer calibrationProgress = 0;
    CompassSensorState compassSensorState = CompassSensorState.UNKNOWN;
    Integer compassSensorValue = 0;
    IMUSensorState gyroscopeState = IMUSensorState.UNKNOWN;
    Double gyroscopeBias = 0.0;
    Integer index = 0;
    /**
     * This is the only field without a default, so it is null on a fresh instance.
     */
    IMUMultipleOrientationCalibrationHint multipleOrientationCalibrationHint;

    public IMUState() {
    }

    /**
     * Argument order, index first and biases last, matches the JSON key order in fromJson and
     * toJson rather than the field declaration order; several neighbouring parameters share a
     * type, so a misordered call can still compile.
     */
    public IMUState(Integer index, IMUSensorState gyroscopeState, IMUSensorState accelerometerState, Integer calibrationProgress, IMUCalibrationState calibrationState, IMUMultipleOrientationCalibrationHint multipleOrientationCalibrationHint, CompassSensorState compassSensorState, Integer compassSensorValue, Double gyroscopeBias, Double accelerometerBias) {
        this.index = index;
        this.gyroscopeState = gyroscopeState;
        this.accelerometerState = accelerometerState;
        this.calibrationProgress = calibrationProgress;
        this.calibrationState = calibrationState;
        this.multipleOrientationCalibrationHint = multipleOrientationCalibrationHint;
        this.compassSensorState = compassSensorState;
        this.compassSensorValue = compassSensorValue;
        this.gyroscopeBias = gyroscopeBias;
        this.accelerometerBias = accelerometerBias;
    }

    public static IMUState fromJson(String str) {
        IMUState state = new IMUState();

        // Any missing key or value that cannot be read as a number throws, and the whole result
        // becomes null, discarding fields already set.
        try {
            JSONObject object = new JSONObject(str);
            state.index = object.getInt("index");
            state.gyroscopeState = IMUSensorState.find(object.getInt("gyroscopeState"));
            state.accelerometerState = IMUSensorState.find(object.getInt("accelerometerState"));
            state.calibrationProgress = object.getInt("calibrationProgress");
            state.calibrationState = IMUCalibrationState.find(object.getInt("calibrationState"));
            // The nested object is turned back into a string and parsed again by the hint's
            // fromJson; a missing key throws here, but a hint that is present yet unparseable only
            // makes that call return null, so the outer state still parses with a null hint.
            state.multipleOrientationCalibrationHint = IMUMultipleOrientationCalibrationHint.fromJson(object.getJSONObject("multipleOrientationCalibrationHint").toString());
            state.compassSensorState = CompassSensorState.find(object.getInt("compassSensorState"));
            state.compassSensorValue = object.getInt("compassSensorValue");
            state.gyroscopeBias = object.getDouble("gyroscopeBias");
            state.accelerometerBias = object.getDouble("accelerometerBias");
        } catch (Exception e) {
            state = null;
        }

        return state;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // Null fields are left out, and since fromJson requires every key, output with a missing
        // key cannot be read back; for example a new IMUState() has a null hint, so its JSON lacks
        // multipleOrientationCalibrationHint and fromJson on that output returns null.
        try {
            if (this.index != null) {
                object.put("index", this.index);
            }
            if (this.gyroscopeState != null) {
                object.put("gyroscopeState", this.gyroscopeState.value());
            }
            if (this.accelerometerState != null) {
                object.put("accelerometerState", this.accelerometerState.value());
            }
            if (this.calibrationProgress != null) {
                object.put("calibrationProgress", this.calibrationProgress);
            }
            if (this.calibrationState != null) {
                object.put("calibrationState", this.calibrationState.value());
            }
            if (this.multipleOrientationCalibrationHint != null) {
                // The hint is embedded as a nested JSON object, the shape fromJson expects when it
                // calls getJSONObject.
                object.put("multipleOrientationCalibrationHint", this.multipleOrientationCalibrationHint.toJson());
            }
            if (this.compassSensorState != null) {
                object.put("compassSensorState", this.compassSensorState.value());
            }
            if (this.compassSensorValue != null) {
                object.put("compassSensorValue", this.compassSensorValue);
            }
            // org.json rejects NaN and infinite doubles with a JSONException; if gyroscopeBias is
            // NaN, the catch skips both bias keys while the earlier keys remain in the returned
            // object.
            if (this.gyroscopeBias != null) {
                object.put("gyroscopeBias", this.gyroscopeBias);
            }
            if (this.accelerometerBias != null) {
                object.put("accelerometerBias", this.accelerometerBias);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    public Integer getIndex() {
        return this.index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public IMUSensorState getGyroscopeState() {
        return this.gyroscopeState;
    }

    public void setGyroscopeState(IMUSensorState gyroscopeState) {
        this.gyroscopeState = gyroscopeState;
    }

    public IMUSensorState getAccelerometerState() {
        return this.accelerometerState;
    }

    public void setAccelerometerState(IMUSensorState accelerometerState) {
        this.accelerometerState = accelerometerState;
    }

    public Integer getCalibrationProgress() {
        return this.calibrationProgress;
    }

    public void setCalibrationProgress(Integer calibrationProgress) {
        this.calibrationProgress = calibrationProgress;
    }

    public IMUCalibrationState getCalibrationState() {
        return this.calibrationState;
    }

    public void setCalibrationState(IMUCalibrationState calibrationState) {
        this.calibrationState = calibrationState;
    }

    public IMUMultipleOrientationCalibrationHint getMultipleOrientationCalibrationHint() {
        return this.multipleOrientationCalibrationHint;
    }

    public void setMultipleOrientationCalibrationHint(IMUMultipleOrientationCalibrationHint multipleOrientationCalibrationHint) {
        this.multipleOrientationCalibrationHint = multipleOrientationCalibrationHint;
    }

    public CompassSensorState getCompassSensorState() {
        return this.compassSensorState;
    }

    public void setCompassSensorState(CompassSensorState compassSensorState) {
        this.compassSensorState = compassSensorState;
    }

    public Integer getCompassSensorValue() {
        return this.compassSensorValue;
    }

    public void setCompassSensorValue(Integer compassSensorValue) {
        this.compassSensorValue = compassSensorValue;
    }

    public Double getGyroscopeBias() {
        return this.gyroscopeBias;
    }

    public void setGyroscopeBias(Double gyroscopeBias) {
        this.gyroscopeBias = gyroscopeBias;
    }

    public Double getAccelerometerBias() {
        return this.accelerometerBias;
    }

    public void setAccelerometerBias(Double accelerometerBias) {
        this.accelerometerBias = accelerometerBias;
    }
}
