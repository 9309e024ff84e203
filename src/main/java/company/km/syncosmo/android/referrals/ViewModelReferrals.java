/*
 * Gives the referral screens their config, analytics, drone, referral, purchase and module state
 * services. The full init component fills all six fields when the object is constructed; the class
 * holds no logic of its own.
 */
package company.km.syncosmo.android.referrals;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import javax.inject.Inject;

/**
 * View model of the referral screens, injected with their services.
 */
public class ViewModelReferrals extends ViewModel {
    /**
     * The injected fields are not private because field injection cannot assign private fields.
     */
    @Inject
    IRemoteConfigManager RemoteConfigManager;
    @Inject
    IAnalyticsHelper AnalyticsHelper;
    @Inject
    Sync4Dji SyncDji;
    @Inject
    ReferralService ReferralService;
    @Inject
    IPurchasesManager PurchasesManager;
    @Inject
    IModulesStateOperator ModulesStateOperator;

    public ViewModelReferrals() {
        // All six fields stay null until this call returns, so nothing may read them before it.
        ProgramController.getFullInitComponent().inject(this);
    }
}
