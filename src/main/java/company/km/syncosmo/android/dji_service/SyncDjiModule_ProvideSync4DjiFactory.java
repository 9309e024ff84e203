/*
 * Dagger factory for SyncDjiModule.provideSync4Dji. Each get call pulls every dependency from its
 * Provider and passes them to the module method, so this class itself caches nothing and builds a
 * new Sync4Dji on each call. The static create and provideSync4Dji let component code build the
 * factory or call the provider method directly.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.IWatermarkProvider;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncDjiModule_ProvideSync4DjiFactory implements Factory<Sync4Dji> {
  private final SyncDjiModule module;

  private final Provider<ProgramController> contextProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<IWatermarkProvider> watermarkProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get is called.
   */
  public SyncDjiModule_ProvideSync4DjiFactory(SyncDjiModule module,
      Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<IWatermarkProvider> watermarkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.watermarkProvider = watermarkProvider;
  }

  @Override
  public Sync4Dji get() {
    // The providers are read in the order of the module method's parameters, so each value lands
    // in the matching argument.
    return provideSync4Dji(module, contextProvider.get(), remoteConfigManagerProvider.get(),
        purchasesManagerProvider.get(), analyticsHelperProvider.get(),
        notificationServiceProvider.get(), watermarkProvider.get());
  }

  /**
   * Static factory used by component code in place of the constructor.
   */
  public static SyncDjiModule_ProvideSync4DjiFactory create(SyncDjiModule module,
      Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<IWatermarkProvider> watermarkProvider) {
    return new SyncDjiModule_ProvideSync4DjiFactory(module, contextProvider, remoteConfigManagerProvider,
        purchasesManagerProvider, analyticsHelperProvider, notificationServiceProvider, watermarkProvider);
  }

  /**
   * Static so component code can call it without a factory instance. checkNotNull throws a
   * NullPointerException with the given message if the module method returns null.
   */
  public static Sync4Dji provideSync4Dji(SyncDjiModule instance, ProgramController context,
      IRemoteConfigManager remoteConfigManager, IPurchasesManager purchasesManager,
      IAnalyticsHelper analyticsHelper, NotificationService notificationService,
      IWatermarkProvider watermarkProvider) {
    return Preconditions.checkNotNull(instance.provideSync4Dji(context, remoteConfigManager,
        purchasesManager, analyticsHelper, notificationService, watermarkProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
