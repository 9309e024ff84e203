/*
 * Holds the temperature summary of one area of a thermal image and converts it to and from JSON.
 * The summary is the average, minimum and maximum readings plus the points where the minimum and
 * maximum occur. fromJson builds a default instance and then overwrites every field from the JSON
 * text, turning any failure into a null return. toJson writes back only the non-null fields and
 * nests each point through its own toJson. Getters and setters read and write the fields directly
 * with no checks.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.DoublePoint2D;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link DJIValue}
 */
public class ThermalAreaTemperatureAggregationsMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Average temperature in area
     */
    Double averageAreaTemperature = 0.0;

    /**
     * Min temperature in area
     */
    Double minAreaTemperature = 0.0;

    /**
     * Max temperature in area
     */
    Double maxAreaTemperature = 0.0;

    /**
     * Coordinates of min temperature point in area
     */
    DoublePoint2D minTemperaturePoint;

    /**
     * Coordinates of max temperature point in area
     */
    DoublePoint2D maxTemperaturePoint;

    /**
     * Leaves the three temperatures at 0.0 and both points null, so toJson on a fresh instance
     * emits only the three temperature keys.
     */
    public ThermalAreaTemperatureAggregationsMsg() {
    }

    /**
     * Stores the arguments as given, nulls included; a null here makes toJson skip that key.
     */
    public ThermalAreaTemperatureAggregationsMsg(Double averageAreaTemperature, Double minAreaTemperature, Double maxAreaTemperature, DoublePoint2D minTemperaturePoint, DoublePoint2D maxTemperaturePoint) {
        this.averageAreaTemperature = averageAreaTemperature;
        this.minAreaTemperature = minAreaTemperature;
        this.maxAreaTemperature = maxAreaTemperature;
        this.minTemperaturePoint = minTemperaturePoint;
        this.maxTemperaturePoint = maxTemperaturePoint;
    }
    /**
     * Returns null rather than throwing when the text is not a JSON object, or when any of the
     * five keys is missing or of the wrong type, because every such exception lands in the catch
     * below. A partly filled object is never returned.
     */
    public static ThermalAreaTemperatureAggregationsMsg fromJson(String jsonData) {
        ThermalAreaTemperatureAggregationsMsg ret;
        try {
            ret = new ThermalAreaTemperatureAggregationsMsg();
            JSONObject jsonObject = new JSONObject(jsonData);
            ret.averageAreaTemperature = jsonObject.getDouble("averageAreaTemperature");
            ret.minAreaTemperature = jsonObject.getDouble("minAreaTemperature");
            ret.maxAreaTemperature = jsonObject.getDouble("maxAreaTemperature");
            // Each nested point is turned back into a string and handed to DoublePoint2D.fromJson,
            // and whatever that method returns is stored as is.
            ret.minTemperaturePoint = DoublePoint2D.fromJson(jsonObject.getJSONObject("minTemperaturePoint").toString());
            ret.maxTemperaturePoint = DoublePoint2D.fromJson(jsonObject.getJSONObject("maxTemperaturePoint").toString());
        }catch (Exception e){
            ret = null;
        }
        return ret;
    }
    /**
     * Omits null fields instead of writing JSON null. An instance with a null point therefore
     * produces output that this class's own fromJson rejects: getJSONObject throws on the missing
     * key and the result is null.
     */
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (averageAreaTemperature != null) {
                jsonObject.put("averageAreaTemperature", averageAreaTemperature);
            }
            if (minAreaTemperature != null) {
                jsonObject.put("minAreaTemperature", minAreaTemperature);
            }
            if (maxAreaTemperature != null) {
                jsonObject.put("maxAreaTemperature", maxAreaTemperature);
            }
            if (minTemperaturePoint != null) {
                jsonObject.put("minTemperaturePoint", minTemperaturePoint.toJson());
            }
            if (maxTemperaturePoint != null) {
                jsonObject.put("maxTemperaturePoint", maxTemperaturePoint.toJson());
            }
        } catch (JSONException e) {
            // A failing put, such as one given a NaN temperature that org.json refuses, is only
            // printed, and the object built up to that point is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Getters and setters do no range or null checks, so a minimum above the maximum or a null
     * temperature is accepted and only changes what toJson writes.
     */
    public Double getAverageAreaTemperature() {
        return averageAreaTemperature;
    }
    public void setAverageAreaTemperature(Double averageAreaTemperature) {
        this.averageAreaTemperature = averageAreaTemperature;
    }

    public Double getMinAreaTemperature() {
        return minAreaTemperature;
    }
    public void setMinAreaTemperature(Double minAreaTemperature) {
        this.minAreaTemperature = minAreaTemperature;
    }

    public Double getMaxAreaTemperature() {
        return maxAreaTemperature;
    }
    public void setMaxAreaTemperature(Double maxAreaTemperature) {
        this.maxAreaTemperature = maxAreaTemperature;
    }

    public DoublePoint2D getMinTemperaturePoint() {
        return minTemperaturePoint;
    }
    public void setMinTemperaturePoint(DoublePoint2D minTemperaturePoint) {
        this.minTemperaturePoint = minTemperaturePoint;
    }

    public DoublePoint2D getMaxTemperaturePoint() {
        return maxTemperaturePoint;
    }
    public void setMaxTemperaturePoint(DoublePoint2D maxTemperaturePoint) {
        this.maxTemperaturePoint = maxTemperaturePoint;
    }

}
