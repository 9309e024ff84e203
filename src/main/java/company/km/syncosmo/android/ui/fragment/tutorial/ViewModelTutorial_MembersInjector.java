/*
 * Fills the two @Inject fields of ViewModelTutorial, through Dagger's MembersInjector interface,
 * from the providers passed to create or the constructor. injectMembers draws a value from each
 * provider and hands it to a static setter, which assigns the field directly; that works because
 * the fields are package-visible and this class shares their package.
 */
package company.km.syncosmo.android.ui.fragment.tutorial;

import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelTutorial_MembersInjector implements MembersInjector<ViewModelTutorial> {
  /**
   * Providers rather than values are held, so each injectMembers call asks for values again;
   * whether they are the same instances depends on how the bindings are scoped.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public ViewModelTutorial_MembersInjector(Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ViewModelTutorial> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ViewModelTutorial_MembersInjector(remoteConfigManagerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ViewModelTutorial instance) {
    // The remote config field is set first; if the second provider throws, that field stays set
    // and AnalyticsHelper stays unchanged.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Names the field this method writes, by its fully qualified class and field name.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.ui.fragment.tutorial.ViewModelTutorial.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelTutorial instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ui.fragment.tutorial.ViewModelTutorial.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelTutorial instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }
}
