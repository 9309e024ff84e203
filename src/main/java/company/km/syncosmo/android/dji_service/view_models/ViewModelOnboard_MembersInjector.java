/*
 * Fills the three injectable fields of a ViewModelOnboard from providers. injectMembers asks each
 * provider for one value per call, in the order analytics helper, remote config manager,
 * application, and assigns it. The static methods assign a given value directly, which works
 * because the fields are package-visible and this class is in the same package.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelOnboard_MembersInjector implements MembersInjector<ViewModelOnboard> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ProgramController> appProvider;

  /**
   * Only the providers are kept; values are fetched at injection time, so whether instances are
   * shared depends on each provider.
   */
  public ViewModelOnboard_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ProgramController> appProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ViewModelOnboard> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ProgramController> appProvider) {
    return new ViewModelOnboard_MembersInjector(analyticsHelperProvider, remoteConfigManagerProvider, appProvider);
  }

  @Override
  public void injectMembers(ViewModelOnboard instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * The annotation names the field this method writes; the other two methods follow the same
   * pattern.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelOnboard instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelOnboard instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard.App")
  public static void injectApp(ViewModelOnboard instance, ProgramController App) {
    instance.App = App;
  }
}
