/*
 * Fills the two injected fields of an AppRater as a Dagger MembersInjector. The providers are
 * given once, through the constructor or create. Each injectMembers call then draws one instance
 * from each provider and writes it through the matching static inject method. Either inject method
 * can also be called alone to set a single field.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppRater_MembersInjector implements MembersInjector<AppRater> {
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppRater_MembersInjector(Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AppRater> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppRater_MembersInjector(remoteConfigManagerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AppRater instance) {
    // The remote config manager is set before the analytics helper, but neither write depends on
    // the other. tryRateApp reads only the remote config manager.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.AppRater.RemoteConfigManager")
  public static void injectRemoteConfigManager(AppRater instance, IRemoteConfigManager RemoteConfigManager) {
    // The field is assigned directly from this class, so it must stay visible to this package in
    // AppRater.
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.AppRater.AnalyticsHelper")
  public static void injectAnalyticsHelper(AppRater instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }
}
