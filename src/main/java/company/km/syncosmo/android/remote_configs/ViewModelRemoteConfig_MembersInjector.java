/*
 * Fills the three injectable fields of a ViewModelRemoteConfig: its remote config manager,
 * analytics helper and advertisement manager. The providers are given once, through create or the
 * constructor. On each injectMembers call, every provider is asked for a value, and the value goes
 * to the matching static setter, in the order remote config, analytics, advertisement. The static
 * setters write straight into the target's fields, so those fields must be reachable from this
 * package. The setters can also be called on their own to replace a single dependency.
 */
package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.help_classes.AdvertisementManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelRemoteConfig_MembersInjector implements MembersInjector<ViewModelRemoteConfig> {
    /**
     * Kept for the injector's lifetime and read again on every injection rather than resolved once
     * up front.
     */
    private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;
    private final Provider<AdvertisementManager> advertisementManagerProvider;

    public ViewModelRemoteConfig_MembersInjector(
            Provider<IRemoteConfigManager> remoteConfigManagerProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<AdvertisementManager> advertisementManagerProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.advertisementManagerProvider = advertisementManagerProvider;
    }

    public static MembersInjector<ViewModelRemoteConfig> create(Provider<IRemoteConfigManager> remoteConfigManagerProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<AdvertisementManager> advertisementManagerProvider) {
        return new ViewModelRemoteConfig_MembersInjector(remoteConfigManagerProvider, analyticsHelperProvider, advertisementManagerProvider);
    }

    @Override
    public void injectMembers(ViewModelRemoteConfig instance) {
        // Provider.get() runs on every injection, so whether two view models receive the same
        // object depends on how each provider is scoped.
        injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        injectAdvertisementManager(instance, advertisementManagerProvider.get());
    }

    /**
     * The annotation records which field of ViewModelRemoteConfig this setter writes, and the body
     * assigns it directly with no null check.
     */
    @InjectedFieldSignature("company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig.RemoteConfigManager")
    public static void injectRemoteConfigManager(ViewModelRemoteConfig instance, IRemoteConfigManager RemoteConfigManager) {
        instance.RemoteConfigManager = RemoteConfigManager;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig.AnalyticsHelper")
    public static void injectAnalyticsHelper(ViewModelRemoteConfig instance, IAnalyticsHelper AnalyticsHelper) {
        instance.AnalyticsHelper = AnalyticsHelper;
    }

    @InjectedFieldSignature("company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig.AdvertisementManager")
    public static void injectAdvertisementManager(ViewModelRemoteConfig instance, AdvertisementManager AdvertisementManager) {
        instance.AdvertisementManager = AdvertisementManager;
    }
}
