package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One card: an image or animation, localized title and text, and an optional deep link.
 */
public class BeAProAssetConfigItem {
    @SerializedName("image")
    private String _image;
    @SerializedName("title")
    private Map<String, String> _title;
    @SerializedName("desc")
    private Map<String, String> _description;
    @SerializedName("deeplink")
    private String _deeplink;

    public String getImage() {
        return _image;
    }

    public Map<String, String> getTitle() {
        return _title;
    }

    public Map<String, String> getDescription() {
        return _description;
    }

    public String getDeeplink() {
        return _deeplink;
    }
}
