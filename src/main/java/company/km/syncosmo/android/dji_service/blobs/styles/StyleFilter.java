/*
 * Gson maps one filter object onto these fields by key: name into a public String, each numeric
 * setting into a private Float and the two tint colours into StyleColor objects. The getters hand
 * every value back unchanged. Because the type is the boxed Float rather than float, an explicit 0
 * in the JSON stays distinct from an absent key.
 */
package company.km.syncosmo.android.dji_service.blobs.styles;

import com.google.gson.annotations.SerializedName;

/**
 * One filter of a style. Name picks the filter; a value the file leaves out stays null, and the
 * filter that needs it is then left out or keeps its default.
 */
public class StyleFilter {
    /**
     * Gson writes private and public fields alike through reflection, so the access level here
     * does not affect reading.
     */
    @SerializedName("name")
    public String Name;
    @SerializedName("exposure")
    private Float _exposure;
    @SerializedName("brightness")
    private Float _brightness;
    @SerializedName("contrast")
    private Float _contrast;
    @SerializedName("saturation")
    private Float _saturation;
    @SerializedName("vibrance")
    private Float _vibrance;
    @SerializedName("gamma")
    private Float _gamma;
    @SerializedName("sharpness")
    private Float _sharpness;
    @SerializedName("adjustment")
    private Float _adjustment;
    @SerializedName("temperature")
    private Float _temperature;
    @SerializedName("tint")
    private Float _tint;
    @SerializedName("distance")
    private Float _distance;
    @SerializedName("slope")
    private Float _slope;
    @SerializedName("red")
    private Float _red;
    @SerializedName("green")
    private Float _green;
    @SerializedName("blue")
    private Float _blue;
    @SerializedName("intensity")
    private Float _intensity;
    @SerializedName("shadows")
    private Float _shadows;
    @SerializedName("highlights")
    private Float _highlights;
    /**
     * This nested object becomes a StyleColor; an absent key leaves the whole colour null, not a
     * colour with zero channels.
     */
    @SerializedName("shadowColor")
    private StyleColor _shadowColor;
    @SerializedName("highlightColor")
    private StyleColor _highlightColor;

    /**
     * These getters return the boxed value, so unboxing it, e.g. float e = getExposure(), throws
     * NullPointerException when the key was absent.
     */
    public Float getExposure() { return _exposure; }

    public Float getBrightness() { return _brightness; }

    public Float getContrast() { return _contrast; }

    public Float getSaturation() { return _saturation; }

    public Float getVibrance() { return _vibrance; }

    public Float getGamma() { return _gamma; }

    public Float getSharpness() { return _sharpness; }

    public Float getAdjustment() { return _adjustment; }

    public Float getTemperature() { return _temperature; }

    public Float getTint() { return _tint; }

    public Float getDistance() { return _distance; }

    public Float getSlope() { return _slope; }

    public Float getRed() { return _red; }

    public Float getGreen() { return _green; }

    public Float getBlue() { return _blue; }

    public Float getIntensity() { return _intensity; }

    public Float getShadows() { return _shadows; }

    public Float getHighlights() { return _highlights; }

    /**
     * As with the Float getters, this is null when the key is absent; check it before reading Red,
     * Green or Blue.
     */
    public StyleColor getShadowColor() { return _shadowColor; }

    public StyleColor getHighlightColor() { return _highlightColor; }
}
