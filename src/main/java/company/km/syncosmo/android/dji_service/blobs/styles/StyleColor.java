package company.km.syncosmo.android.dji_service.blobs.styles;

import com.google.gson.annotations.SerializedName;

/**
 * A tint colour, each channel from 0 to 1.
 */
public class StyleColor {
    @SerializedName("red")
    public float Red;
    @SerializedName("green")
    public float Green;
    @SerializedName("blue")
    public float Blue;
}
