/*
 * Builds RemoteConfigManager for dependency injection. get() takes each constructor dependency
 * from its provider, constructs the manager, then sets its PurchasesManager field with a Lazy
 * wrapper. Because the constructor already queues init, that startup work can begin before the
 * field is set.
 */
package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.http.remote_config.RemoteConfigServiceWithoutCdn;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  private final Provider<ProgramController> contextProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<RemoteConfigServiceWithoutCdn> remoteConfigServiceWithoutCdnProvider;

  private final Provider<ISyncDjiClient> syncDjiClientProvider;

  /**
   * Not passed to the constructor; it is used only for field injection after construction.
   */
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  public RemoteConfigManager_Factory(
      Provider<ProgramController> contextProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<RemoteConfigServiceWithoutCdn> remoteConfigServiceWithoutCdnProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.remoteConfigServiceWithoutCdnProvider = remoteConfigServiceWithoutCdnProvider;
    this.syncDjiClientProvider = syncDjiClientProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  /**
   * Each call builds a new manager, which runs its own init and creates its own executor thread.
   */
  @Override
  public RemoteConfigManager get() {
    RemoteConfigManager instance =
        newInstance(
            contextProvider.get(),
            analyticsHelperProvider.get(),
            remoteConfigServiceProvider.get(),
            remoteConfigServiceWithoutCdnProvider.get(),
            syncDjiClientProvider.get());
    // DoubleCheck.lazy resolves the provider on the first get() and caches the result.
    RemoteConfigManager_MembersInjector.injectPurchasesManager(
        instance, DoubleCheck.lazy(purchasesManagerProvider));
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RemoteConfigManager_Factory create(
      Provider<ProgramController> contextProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<RemoteConfigServiceWithoutCdn> remoteConfigServiceWithoutCdnProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    return new RemoteConfigManager_Factory(
        contextProvider,
        analyticsHelperProvider,
        remoteConfigServiceProvider,
        remoteConfigServiceWithoutCdnProvider,
        syncDjiClientProvider,
        purchasesManagerProvider);
  }

  /**
   * Constructs the manager without field injection, so PurchasesManager stays null unless a caller
   * sets it.
   */
  public static RemoteConfigManager newInstance(
      ProgramController context,
      IAnalyticsHelper analyticsHelper,
      RemoteConfigService remoteConfigService,
      RemoteConfigServiceWithoutCdn remoteConfigServiceWithoutCdn,
      ISyncDjiClient syncDjiClient) {
    return new RemoteConfigManager(
        context,
        analyticsHelper,
        remoteConfigService,
        remoteConfigServiceWithoutCdn,
        syncDjiClient);
  }
}
