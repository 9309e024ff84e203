package company.km.syncosmo.android.model.remote_config;

import company.km.syncosmo.android.help_classes.ETrialMode;

import java.util.List;

/**
 * The remote config the app reads: tiers and their order, trial, feature switches, referral
 * ladders, assets and links.
 */
public interface IRemoteConfig {
    String getMarker();

    String getResetMarker();

    /**
     * Null when the mode is missing or unknown.
     */
    ETrialMode getTrialMode();

    int getTrialModeInt();

    Integer getTrialPeriod();

    int getEnabledFeatures();

    int getReviewPromptsTypes();

    List<String> getOsmoLicMasks();

    String getAppInstall();

    String getAppOpen();

    BeAProAssetsConfig getDefaultBeAProAssetsConfig();

    List<String> getRegionCountries();

    /**
     * Unix seconds, null when not set.
     */
    Long getDeadLine();

    /**
     * Tier names in the order they follow each other.
     */
    List<String> getOrder();

    /**
     * The order for users in one of getRegionCountries, null to use getOrder.
     */
    List<String> getRegionOrder();

    List<Tier> getTiers();

    List<String> getExpiredPromoIds();

    /**
     * Generation to load once the order has run out, -1 to stay on the last tier.
     */
    int getOrdersFinalizeGeneration();

    Referrals getReferrals();

    String getWatermarkPano360Top();

    String getWatermarkPano360Bottom();

    String getWatermarkPanoQR();
}
