/*
 * Produces ConfigurationStatesManager objects. get asks the remote config, purchases and analytics
 * providers for one value each and passes them to
 * ServicesModule.provideConfigurationStatesManager, which returns a new manager per call. Nothing
 * is cached here, and the constructor and create only keep the providers.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideConfigurationStatesManagerFactory
    implements Factory<ConfigurationStatesManager> {
  /**
   * Each field holds a provider, not a value, so the lookup waits until get.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public ServicesModule_ProvideConfigurationStatesManagerFactory(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ConfigurationStatesManager get() {
    // All three providers are called even though the module builds the manager without them, so a
    // failing provider still makes get fail.
    return provideConfigurationStatesManager(remoteConfigManagerProvider.get(),
        purchasesManagerProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ServicesModule_ProvideConfigurationStatesManagerFactory create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ServicesModule_ProvideConfigurationStatesManagerFactory(remoteConfigManagerProvider,
        purchasesManagerProvider, analyticsHelperProvider);
  }

  public static ConfigurationStatesManager provideConfigurationStatesManager(
      IRemoteConfigManager remoteConfigManager, IPurchasesManager purchasesManager,
      IAnalyticsHelper analyticsHelper) {
    // A null from the module method would raise a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(ServicesModule.provideConfigurationStatesManager(
        remoteConfigManager, purchasesManager, analyticsHelper));
  }
}
