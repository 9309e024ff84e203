package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Ladder;
import company.km.syncosmo.android.model.remote_config.Referrals;

/**
 * Picks the referral ladder of the config: the first one listed.
 */
class LadderCalculator {
    private final IRemoteConfig _config;

    LadderCalculator(IRemoteConfig config) {
        _config = config;
    }

    /**
     * @return the ladder, null when the config has none
     */
    Ladder calculate() {
        Referrals referrals = _config.getReferrals();
        if (referrals == null || Functions.isEmpty(referrals.getLaddeds()))
            return null;
        return referrals.getLaddeds().get(0);
    }
}
