/*
 * Tells Dagger how to build the referral, Branch, configuration-state and advertisement services
 * from services already in the graph. Each method is static and carries the full-init scope, so
 * the component calls it once per scope and hands that instance to later requests. The parameters
 * are bindings Dagger must resolve before it calls the method.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.ISyncFullInitScope;
import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.BranchProviderService;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.Module;
import dagger.Provides;

/**
 * The services of the fully initialized app, one of each per IFullInitComponent.
 */
@Module
public class ServicesModule {
    /**
     * Both referral services take the ProgramController and the ReferralImplementation as they
     * are.
     */
    @Provides
    @ISyncFullInitScope
    static ReferralService provideReferralService(ProgramController programController,
                                                  ReferralImplementation referralImplementation) {
        return new ReferralService(programController, referralImplementation);
    }

    @Provides
    @ISyncFullInitScope
    static BranchProviderService provideBranchProviderService(ProgramController programController,
                                                              IRemoteConfigManager remoteConfigManager,
                                                              IAnalyticsHelper analyticsHelper,
                                                              ReferralImplementation referralImplementation) {
        return new BranchProviderService(programController, remoteConfigManager, analyticsHelper,
                referralImplementation);
    }

    /**
     * The manager takes none of these services.
     */
    @Provides
    @ISyncFullInitScope
    static ConfigurationStatesManager provideConfigurationStatesManager(IRemoteConfigManager remoteConfigManager,
                                                                        IPurchasesManager purchasesManager,
                                                                        IAnalyticsHelper analyticsHelper) {
        // Dagger still resolves all three parameters before this runs, so each must be bound in
        // the component even though the result is built without them.
        return new ConfigurationStatesManager();
    }

    /**
     * The manager takes none of these services.
     */
    @Provides
    @ISyncFullInitScope
    static AdvertisementManager provideAdvertisementManager(ConfigurationStatesManager configurationStatesManager,
                                                            IRemoteConfigManager remoteConfigManager,
                                                            IAnalyticsHelper analyticsHelper,
                                                            Sync4Dji sync4Dji) {
        // Because ConfigurationStatesManager is a parameter, asking for an AdvertisementManager
        // makes the scope build its ConfigurationStatesManager first if it has none yet.
        return new AdvertisementManager();
    }
}
