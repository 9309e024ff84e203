/*
 * Gson maps the JSON config onto these fields by their serialized names. The getters then return
 * the values as read, with no further checks. Only the trial mode is interpreted: it is turned
 * into an ETrialMode and falls back to null when out of range. The tier calculators read the
 * orders, tiers, region countries, promo lists and referrals from here.
 */
package company.km.syncosmo.android.remote_configs;

import com.google.gson.annotations.SerializedName;

import company.km.syncosmo.android.help_classes.ETrialMode;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Referrals;
import company.km.syncosmo.android.model.remote_config.Tier;

import java.util.List;

/**
 * The remote config file remote_config_osmo.json (second format: tiers as a list of Tier). Absent
 * numbers read as 0 and absent lists and strings as null.
 */
public class RemoteConfig_V2 implements IRemoteConfig {
    @SerializedName("marker")
    private String _marker;
    @SerializedName("reset_marker")
    private String _resetMarker;
    /**
     * Tier names in offer order. The tier calculator resolves them against the tiers list and
     * skips names that have no tier.
     */
    @SerializedName("order")
    private List<String> _order;
    /**
     * Used instead of order only for users whose region is in the region countries list, and only
     * when this list is not empty.
     */
    @SerializedName("region_order")
    private List<String> _regionOrder;
    /**
     * Tiers are looked up by name for the orders and by their promo ids for promo codes.
     */
    @SerializedName("tiers")
    private List<Tier> _tiers;
    /**
     * Compared against the user's region ignoring case.
     */
    @SerializedName("region_countries")
    private List<String> _regionCountries;
    /**
     * A code listed here, when no tier carries it, reports EXPIRED instead of NOT_FOUND. The match
     * ignores case.
     */
    @SerializedName("expired_promo_ids")
    private List<String> _expiredPromoIds;
    /**
     * Kept at -1 when the key is absent: the order then stays on its last tier.
     */
    @SerializedName("orders_end_gen_route")
    private int _ordersFinalizeGeneration = -1;
    /**
     * 0 by invoke, then the other ETrialMode values in their order.
     */
    @SerializedName("trial_mode")
    private int _trialMode;
    /**
     * Boxed, so a missing key stays null and can be told apart from a period of 0.
     */
    @SerializedName("trial_period")
    private Integer _trialPeriod;
    @SerializedName("enabled_features")
    private int _enabledFeatures;
    @SerializedName("review_prompts")
    private int _reviewPromptsTypes;
    @SerializedName("osmo_lic_masks")
    private List<String> _osmoLicMasks;
    @SerializedName("app_install")
    private String _appInstall;
    @SerializedName("app_open")
    private String _appOpen;
    /**
     * Boxed, so a missing deadline reads as null rather than 0.
     */
    @SerializedName("deadline")
    private Long _deadLine;
    /**
     * The ladder calculator uses only the first ladder listed here.
     */
    @SerializedName("referrals")
    private Referrals _referrals;
    @SerializedName("bepro_assets_def")
    private BeAProAssetsConfig _defaultBeAProAssetsConfig;
    @SerializedName("watermark_360_top")
    private String _watermarkPano360Top;
    @SerializedName("watermark_360_bottom")
    private String _watermarkPano360Bottom;
    @SerializedName("watermark_pano_qr")
    private String _watermarkPanoQR;

    @Override
    public String getMarker() {
        return _marker;
    }

    @Override
    public String getResetMarker() {
        return _resetMarker;
    }

    @Override
    public ETrialMode getTrialMode() {
        ETrialMode[] modes = ETrialMode.values();
        // Only indexes inside the enum are accepted. If the enum had three values, 2 would give
        // the third one, while 3 or -1 would give null.
        return _trialMode >= 0 && _trialMode < modes.length ? modes[_trialMode] : null;
    }

    @Override
    public int getTrialModeInt() {
        // Returns the raw number, including values that getTrialMode maps to null.
        return _trialMode;
    }

    @Override
    public Integer getTrialPeriod() {
        return _trialPeriod;
    }

    @Override
    public int getEnabledFeatures() {
        return _enabledFeatures;
    }

    @Override
    public int getReviewPromptsTypes() {
        return _reviewPromptsTypes;
    }

    @Override
    public List<String> getOsmoLicMasks() {
        return _osmoLicMasks;
    }

    @Override
    public String getAppInstall() {
        return _appInstall;
    }

    @Override
    public String getAppOpen() {
        return _appOpen;
    }

    @Override
    public BeAProAssetsConfig getDefaultBeAProAssetsConfig() {
        return _defaultBeAProAssetsConfig;
    }

    @Override
    public List<String> getRegionCountries() {
        return _regionCountries;
    }

    @Override
    public Long getDeadLine() {
        return _deadLine;
    }

    @Override
    public List<String> getOrder() {
        return _order;
    }

    @Override
    public List<String> getRegionOrder() {
        return _regionOrder;
    }

    @Override
    public List<Tier> getTiers() {
        return _tiers;
    }

    @Override
    public List<String> getExpiredPromoIds() {
        return _expiredPromoIds;
    }

    @Override
    public int getOrdersFinalizeGeneration() {
        return _ordersFinalizeGeneration;
    }

    @Override
    public Referrals getReferrals() {
        return _referrals;
    }

    @Override
    public String getWatermarkPano360Top() {
        return _watermarkPano360Top;
    }

    @Override
    public String getWatermarkPano360Bottom() {
        return _watermarkPano360Bottom;
    }

    @Override
    public String getWatermarkPanoQR() {
        return _watermarkPanoQR;
    }
}
