/*
 * Fills the six dependency fields of a ViewModelReferrals instance from the Provider objects
 * handed in at construction. The constructor or create stores the providers, and injectMembers
 * asks each provider for a value and passes it to a static inject method that assigns one field
 * directly. The static methods can also be called alone to set a single field. Fields are assigned
 * in the fixed order remote config, analytics, sync, referral service, purchases, modules state,
 * so if a provider throws, the fields before it are already set and the rest keep their previous
 * values.
 */
package company.km.syncosmo.android.referrals;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no reference to any instance it injects, so one injector can
 * serve many view models.
 */
public final class ViewModelReferrals_MembersInjector implements MembersInjector<ViewModelReferrals> {
    private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<Sync4Dji> syncDjiProvider;

    private final Provider<ReferralService> referralServiceProvider;

    private final Provider<IPurchasesManager> purchasesManagerProvider;

    private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

    /**
     * Providers are stored as given, with no null checks; a null provider fails only when
     * injectMembers reaches it.
     */
    public ViewModelReferrals_MembersInjector(Provider<IRemoteConfigManager> remoteConfigManagerProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<Sync4Dji> syncDjiProvider, Provider<ReferralService> referralServiceProvider, Provider<IPurchasesManager> purchasesManagerProvider, Provider<IModulesStateOperator> modulesStateOperatorProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.syncDjiProvider = syncDjiProvider;
        this.referralServiceProvider = referralServiceProvider;
        this.purchasesManagerProvider = purchasesManagerProvider;
        this.modulesStateOperatorProvider = modulesStateOperatorProvider;
    }

    /**
     * Builds the same injector as the constructor, with the parameters in the same order; every
     * parameter has a distinct type, so a wrong argument order fails to compile rather than wiring
     * the wrong field.
     */
    public static MembersInjector<ViewModelReferrals> create(Provider<IRemoteConfigManager> remoteConfigManagerProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<Sync4Dji> syncDjiProvider, Provider<ReferralService> referralServiceProvider, Provider<IPurchasesManager> purchasesManagerProvider, Provider<IModulesStateOperator> modulesStateOperatorProvider) {
        return new ViewModelReferrals_MembersInjector(remoteConfigManagerProvider, analyticsHelperProvider, syncDjiProvider, referralServiceProvider, purchasesManagerProvider, modulesStateOperatorProvider);
    }

    @Override
    public void injectMembers(ViewModelReferrals instance) {
        // get() is called on every injection, so whether two view models share one object depends
        // on how each provider is bound, not on this class.
        injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        injectSyncDji(instance, syncDjiProvider.get());
        injectReferralService(instance, referralServiceProvider.get());
        injectPurchasesManager(instance, purchasesManagerProvider.get());
        injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
    }

    /**
     * The annotation names the target field; the direct assignment compiles only while that field
     * stays reachable from this package and keeps its exact name and type.
     */
    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.RemoteConfigManager")
    public static void injectRemoteConfigManager(ViewModelReferrals instance, IRemoteConfigManager remoteConfigManager) {
        instance.RemoteConfigManager = remoteConfigManager;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.AnalyticsHelper")
    public static void injectAnalyticsHelper(ViewModelReferrals instance, IAnalyticsHelper analyticsHelper) {
        instance.AnalyticsHelper = analyticsHelper;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.SyncDji")
    public static void injectSyncDji(ViewModelReferrals instance, Sync4Dji syncDji) {
        instance.SyncDji = syncDji;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.ReferralService")
    public static void injectReferralService(ViewModelReferrals instance, ReferralService referralService) {
        instance.ReferralService = referralService;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.PurchasesManager")
    public static void injectPurchasesManager(ViewModelReferrals instance, IPurchasesManager purchasesManager) {
        instance.PurchasesManager = purchasesManager;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.referrals.ViewModelReferrals.ModulesStateOperator")
    public static void injectModulesStateOperator(ViewModelReferrals instance,
                                                  IModulesStateOperator modulesStateOperator) {
        instance.ModulesStateOperator = modulesStateOperator;
    }
}
