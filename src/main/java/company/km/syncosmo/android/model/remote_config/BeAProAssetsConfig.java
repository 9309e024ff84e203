package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cards shown on the Be-a-Pro and onboarding screens.
 */
public class BeAProAssetsConfig {
    @SerializedName("items")
    private List<BeAProAssetConfigItem> _items;

    public List<BeAProAssetConfigItem> getItems() {
        return _items;
    }
}
