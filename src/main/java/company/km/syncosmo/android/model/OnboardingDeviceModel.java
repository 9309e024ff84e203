package company.km.syncosmo.android.model;

import com.google.gson.annotations.SerializedName;

import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;

/**
 * Onboarding content of one device model.
 */
public class OnboardingDeviceModel {
    @SerializedName("title")
    private String _title;
    @SerializedName("desc")
    private String _description;
    @SerializedName("assets")
    private BeAProAssetsConfig _assetsConfig;
    @SerializedName("user_ww")
    private String _userWW;

    public String getTitle() {
        return _title;
    }

    public String getDescription() {
        return _description;
    }

    public BeAProAssetsConfig getAssetsConfig() {
        return _assetsConfig;
    }

    /**
     * Worldwide user count shown with the model, null when not set.
     */
    public String getUserWW() {
        return _userWW;
    }
}
