/*
 * Builds an AdvertisementManager on request by pulling one value from each of its four providers
 * and passing them to ServicesModule.provideAdvertisementManager. The constructor and create only
 * store the providers, and nothing is fetched until get runs. Each get fetches again and builds a
 * new manager, since this class keeps no instance of its own.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideAdvertisementManagerFactory
    implements Factory<AdvertisementManager> {
  private final Provider<ConfigurationStatesManager> configurationStatesManagerProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<Sync4Dji> sync4DjiProvider;

  public ServicesModule_ProvideAdvertisementManagerFactory(
      Provider<ConfigurationStatesManager> configurationStatesManagerProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<Sync4Dji> sync4DjiProvider) {
    this.configurationStatesManagerProvider = configurationStatesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sync4DjiProvider = sync4DjiProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Java evaluates the arguments left to right, so the ConfigurationStatesManager provider is
    // asked first and the Sync4Dji one last; an exception from any provider stops the build.
    return provideAdvertisementManager(configurationStatesManagerProvider.get(),
        remoteConfigManagerProvider.get(), analyticsHelperProvider.get(), sync4DjiProvider.get());
  }

  public static ServicesModule_ProvideAdvertisementManagerFactory create(
      Provider<ConfigurationStatesManager> configurationStatesManagerProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<Sync4Dji> sync4DjiProvider) {
    return new ServicesModule_ProvideAdvertisementManagerFactory(configurationStatesManagerProvider,
        remoteConfigManagerProvider, analyticsHelperProvider, sync4DjiProvider);
  }

  /**
   * Lets callers that already hold the four instances build without providers.
   */
  public static AdvertisementManager provideAdvertisementManager(
      ConfigurationStatesManager configurationStatesManager,
      IRemoteConfigManager remoteConfigManager, IAnalyticsHelper analyticsHelper,
      Sync4Dji sync4Dji) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.provideAdvertisementManager(
        configurationStatesManager, remoteConfigManager, analyticsHelper, sync4Dji));
  }
}
