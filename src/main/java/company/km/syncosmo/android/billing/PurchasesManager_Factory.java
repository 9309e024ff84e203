/*
 * Dagger factory that builds PurchasesManager from five providers, one for each constructor
 * parameter, resolving them only when get is called.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesManager_Factory implements Factory<PurchasesManager> {
  /**
   * Providers are held unresolved; no dependency is created while the factory is being built.
   */
  private final Provider<ProgramController> contextProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPermissionService> permissionServiceProvider;

  private final Provider<ISyncDjiClient> syncDjiClientProvider;

  public PurchasesManager_Factory(Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IPermissionService> permissionServiceProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.syncDjiClientProvider = syncDjiClientProvider;
  }

  @Override
  public PurchasesManager get() {
    // Each call resolves every provider and constructs a new manager; this factory caches nothing,
    // so any single-instance behaviour must come from the component that uses it.
    return newInstance(contextProvider.get(), remoteConfigManagerProvider.get(), analyticsHelperProvider.get(), permissionServiceProvider.get(), syncDjiClientProvider.get());
  }

  public static PurchasesManager_Factory create(Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IPermissionService> permissionServiceProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider) {
    // Only wraps the providers; no dependency is resolved here.
    return new PurchasesManager_Factory(contextProvider, remoteConfigManagerProvider, analyticsHelperProvider, permissionServiceProvider, syncDjiClientProvider);
  }

  /**
   * Calls the package-private constructor, giving generated code elsewhere a way to build the
   * manager from already-resolved dependencies.
   */
  public static PurchasesManager newInstance(ProgramController context,
      IRemoteConfigManager remoteConfigManager, IAnalyticsHelper analyticsHelper, IPermissionService permissionService, ISyncDjiClient syncDjiClient) {
    return new PurchasesManager(context, remoteConfigManager, analyticsHelper, permissionService, syncDjiClient);
  }
}
