package company.km.syncosmo.android.remote_configs;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.EManagerState;
import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Ladder;
import company.km.syncosmo.android.model.remote_config.Preferences;

/**
 * The remote config and what follows from it: the current offer tier, the referral ladder, the
 * onboarding content, promo codes and feature switches.
 */
public interface IRemoteConfigManager {
    /**
     * Clears the cloud preferences and loads the config again.
     */
    void reset();

    /**
     * Fetches the config of a generation on the caller's thread.
     */
    void fetchRemoteConfig(int generation);

    LiveData<IRemoteConfig> getLiveRemoteConfig();

    LiveData<Preferences> getLivePreferences();

    LiveData<EManagerState> getLiveCurrentState();

    LiveData<IModelTier> getLiveCurrentOffer();

    LiveData<Ladder> getLiveLadder();

    LiveData<OnboardingConfig> getLiveOnboardConfig();

    String getMarker();

    /**
     * Calculates the current offer again.
     */
    void resetCurrentOffer();

    void getPromoCodeStatus(String promoCode, Functions.IAction1<EPromoCodeStatus> callback);

    int getReviewPromptTypes();

    int getEnabledFeatures();

    /**
     * Applies a promo code: its tier becomes the current offer until the promo expires.
     */
    void setPromoTier(IPromoTierRequest request, Functions.IAction1<EPromoCodeStatus> callback);
}
