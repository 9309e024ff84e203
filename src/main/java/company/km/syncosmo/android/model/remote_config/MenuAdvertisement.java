package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * An advertisement row of the main menu, opening a deep link.
 */
public class MenuAdvertisement {
    @SerializedName("title")
    private Map<String, String> _title;
    @SerializedName("image")
    private String _image;
    @SerializedName("deeplink")
    private String _deeplink;

    public Map<String, String> getTitle() {
        return _title;
    }

    public String getImage() {
        return _image;
    }

    public String getDeeplink() {
        return _deeplink;
    }
}
