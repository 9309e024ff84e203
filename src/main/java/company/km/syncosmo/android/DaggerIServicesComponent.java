/*
 * Implements IServicesComponent by wiring a graph of providers once, in initialize, and then
 * answering accessor and inject calls from that graph. Objects owned by the parent IAppComponent
 * are reached through small nested Provider classes that ask the parent on each get and reject
 * null. The remote config services, remote config manager, purchases manager, watermark provider
 * and Sync4Dji are wrapped in DoubleCheck, so each is built at most once per component. The remote
 * config manager and purchases manager need each other, so a DelegateFactory placeholder is handed
 * out first and filled in once both factories exist. Instances come only through the nested
 * Builder, which requires an IAppComponent.
 */
package company.km.syncosmo.android;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.billing.PurchasesManager;
import company.km.syncosmo.android.billing.PurchasesManager_Factory;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.Sync4DjiOperationService;
import company.km.syncosmo.android.dji_service.Sync4DjiOperationService_MembersInjector;
import company.km.syncosmo.android.dji_service.SyncDjiModule;
import company.km.syncosmo.android.dji_service.SyncDjiModule_ProvideSync4DjiFactory;
import company.km.syncosmo.android.dji_service.view_models.ViewModelHyperlapse;
import company.km.syncosmo.android.dji_service.view_models.ViewModelHyperlapse_MembersInjector;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard_MembersInjector;
import company.km.syncosmo.android.dji_service.view_models.ViewModelStyles;
import company.km.syncosmo.android.dji_service.view_models.ViewModelStyles_MembersInjector;
import company.km.syncosmo.android.help_classes.AppRater;
import company.km.syncosmo.android.help_classes.AppRater_MembersInjector;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.NotificationHandler;
import company.km.syncosmo.android.help_classes.NotificationHandlerTierFactory;
import company.km.syncosmo.android.help_classes.ViewModelDeadline;
import company.km.syncosmo.android.help_classes.ViewModelDeadline_MembersInjector;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinkParser;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinkParser_MembersInjector;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.http.NetworkModule;
import company.km.syncosmo.android.http.NetworkModule_ProvideRemoteConfigServiceFactory;
import company.km.syncosmo.android.http.NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.http.remote_config.RemoteConfigServiceWithoutCdn;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.IWatermarkProvider;
import company.km.syncosmo.android.preference.WatermarksHelper;
import company.km.syncosmo.android.preference.WatermarksHelper_Factory;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.remote_configs.RemoteConfigManager_Factory;
import company.km.syncosmo.android.ui.controller.purchases.ControllerSuperDeal;
import company.km.syncosmo.android.ui.controller.purchases.ControllerSuperDeal_MembersInjector;
import company.km.syncosmo.android.ui.fragment.tutorial.ViewModelTutorial;
import company.km.syncosmo.android.ui.fragment.tutorial.ViewModelTutorial_MembersInjector;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIServicesComponent implements IServicesComponent {
  /**
   * Like the other four providers built from the parent, this one caches nothing: every get calls
   * the parent again and fails on a null result.
   */
  private Provider<ProgramController> programControllerProvider;

  private Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Scoped with DoubleCheck, so the NetworkModule factory runs on the first get only and later
   * gets return the same RemoteConfigService; the field below works the same way.
   */
  private Provider<RemoteConfigService> provideRemoteConfigServiceProvider;
  private Provider<RemoteConfigServiceWithoutCdn> provideRemoteConfigServiceWithoutCdnProvider;

  private Provider<ISyncDjiClient> syncDjiClientProvider;

  /**
   * Starts as an empty DelegateFactory and is given the scoped remote config provider later in
   * initialize; every consumer holds this handle, so they all reach the one RemoteConfigManager.
   */
  private Provider<IRemoteConfigManager> bindRemoteConfigManagerProvider;

  /**
   * Scoped wrapper over purchasesManagerProvider; all injections and purchasesManager() go through
   * it, so they share a single PurchasesManager.
   */
  private Provider<IPurchasesManager> providePurchasesManagerProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<IPermissionService> permissionServiceProvider;
  /**
   * Unscoped factory that would build a new PurchasesManager on every get; it is only read through
   * the DoubleCheck wrapper above.
   */
  private Provider<PurchasesManager> purchasesManagerProvider;
  /**
   * Unscoped RemoteConfigManager factory, reached only through the DoubleCheck that becomes the
   * delegate of bindRemoteConfigManagerProvider.
   */
  private Provider remoteConfigManagerProvider;

  /**
   * Unscoped watermarks factory; bindWatermarkProvider is its scoped wrapper, typed to the
   * IWatermarkProvider interface that the Sync4Dji factory receives.
   */
  private Provider<WatermarksHelper> watermarksHelperProvider;
  private Provider<IWatermarkProvider> bindWatermarkProvider;

  private Provider<Sync4Dji> provideSync4DjiProvider;
  /**
   * Parent component; the accessors and member injections read its objects straight through this
   * field rather than through the provider wrappers.
   */
  private final IAppComponent iAppComponent;

  /**
   * Private, so instances come only from Builder.build; once initialize returns, every provider
   * field is assigned and the delegate is set, so any public method may be called.
   */
  private DaggerIServicesComponent(
      NetworkModule networkModuleParam,
      SyncDjiModule syncDjiModuleParam,
      IAppComponent iAppComponentParam) {
    this.iAppComponent = iAppComponentParam;
    initialize(networkModuleParam, syncDjiModuleParam, iAppComponentParam);
  }

  public static DaggerIServicesComponent.Builder builder() {
    return new DaggerIServicesComponent.Builder();
  }

  /**
   * Builds a new NotificationHandlerTierFactory on each call, but its remote config and purchases
   * managers are the component's shared scoped instances; only the notification service is fetched
   * fresh from the parent and null-checked.
   */
  private NotificationHandlerTierFactory getNotificationHandlerTierFactory() {
    return new NotificationHandlerTierFactory(
        bindRemoteConfigManagerProvider.get(),
        Preconditions.checkNotNull(
            this.iAppComponent.notificationService(),
            "Cannot return null from a non-@Nullable component method"),
        providePurchasesManagerProvider.get());
  }

  /**
   * Order matters here: each factory create call captures the provider objects held in the fields
   * at that moment, so reading a field before it is assigned would pass null; that is why the
   * parent wrappers come first and Sync4Dji comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkModule networkModuleParam,
      final SyncDjiModule syncDjiModuleParam,
      final IAppComponent iAppComponentParam) {
    this.programControllerProvider = new ProgramControllerProvider(iAppComponentParam);
    this.analyticsHelperProvider = new AnalyticsHelperProvider(iAppComponentParam);
    this.provideRemoteConfigServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRemoteConfigServiceFactory.create(networkModuleParam));
    this.provideRemoteConfigServiceWithoutCdnProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory.create(networkModuleParam));
    this.syncDjiClientProvider = new SyncDjiClientProvider(iAppComponentParam);
    // The purchases factory needs a remote config provider, yet the remote config factory needs
    // the scoped purchases provider; this empty DelegateFactory breaks the cycle by giving the
    // purchases factory a reference that is filled in further down.
    this.bindRemoteConfigManagerProvider = new DelegateFactory<>();
    this.permissionServiceProvider = new PermissionServiceProvider(iAppComponentParam);
    // Receives the still-empty delegate; that works because a factory keeps provider references
    // and reads them only when its own get runs, which does not happen inside initialize.
    this.purchasesManagerProvider =
        PurchasesManager_Factory.create(
                programControllerProvider,
                bindRemoteConfigManagerProvider,
                analyticsHelperProvider,
                permissionServiceProvider,
                syncDjiClientProvider);
    // Scoped before the remote config factory is created, so that factory captures the shared
    // PurchasesManager provider rather than the unscoped one.
    this.providePurchasesManagerProvider = DoubleCheck.provider((Provider) purchasesManagerProvider);
    this.remoteConfigManagerProvider =
        RemoteConfigManager_Factory.create(
            programControllerProvider,
            analyticsHelperProvider,
            provideRemoteConfigServiceProvider,
            provideRemoteConfigServiceWithoutCdnProvider,
            syncDjiClientProvider,
            providePurchasesManagerProvider);
    // Closes the cycle: from here on, bindRemoteConfigManagerProvider forwards to one scoped
    // RemoteConfigManager, and the purchases factory, which already holds the delegate, sees that
    // same instance.
    DelegateFactory.setDelegate(
        bindRemoteConfigManagerProvider, DoubleCheck.provider(remoteConfigManagerProvider));
    // Assigned before the Sync4Dji factory, which takes it as an argument.
    this.notificationServiceProvider = new NotificationServiceProvider(iAppComponentParam);
    this.watermarksHelperProvider =
        WatermarksHelper_Factory.create(
            programControllerProvider,
            bindRemoteConfigManagerProvider,
            provideRemoteConfigServiceProvider);
    this.bindWatermarkProvider = DoubleCheck.provider((Provider) watermarksHelperProvider);
    // Created last because it captures seven references that must already be assigned: the module,
    // the parent's program controller, analytics and notification providers, and the scoped remote
    // config, purchases and watermark providers.
    this.provideSync4DjiProvider =
        DoubleCheck.provider(
            SyncDjiModule_ProvideSync4DjiFactory.create(
                syncDjiModuleParam,
                programControllerProvider,
                bindRemoteConfigManagerProvider,
                providePurchasesManagerProvider,
                analyticsHelperProvider,
                notificationServiceProvider,
                bindWatermarkProvider));
  }

  /**
   * The accessors for parent-owned objects forward to iAppComponent on every call and throw
   * NullPointerException with this message if it returns null; nothing is cached here.
   */
  @Override
  public ProgramController programController() {
    return Preconditions.checkNotNull(
        iAppComponent.programController(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAnalyticsHelper analyticsHelper() {
    return Preconditions.checkNotNull(
        iAppComponent.analyticsHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationService notificationService() {
    return Preconditions.checkNotNull(
        iAppComponent.notificationService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPermissionService permissionService() {
    return Preconditions.checkNotNull(
        iAppComponent.permissionService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the parent-backed accessors, this one and the two below return the component's scoped
   * instances, so repeated calls give the same object; the first call may construct it.
   */
  @Override
  public IRemoteConfigManager remoteConfigManager() {
    return bindRemoteConfigManagerProvider.get();
  }

  @Override
  public IPurchasesManager purchasesManager() {
    return providePurchasesManagerProvider.get();
  }

  @Override
  public Sync4Dji sync4Dji() {
    return provideSync4DjiProvider.get();
  }

  @Override
  public ISyncDjiClient syncDjiClient() {
    return Preconditions.checkNotNull(
        iAppComponent.syncDjiClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the notification tier factory is set on the given controller; nothing else about it
   * changes.
   */
  @Override
  public void inject(ProgramController controller) {
    injectProgramController(controller);
  }

  @Override
  public void inject(NotificationHandler handler) {
    // 没有需要注入的成员
  }

  /**
   * Each inject overload hands off to a private helper that sets the members one by one through
   * that class's MembersInjector.
   */
  @Override
  public void inject(ViewModelHyperlapse hyperlapse) {
    injectViewModelHyperlapse(hyperlapse);
  }

  @Override
  public void inject(ViewModelTutorial tutorial) {
    injectViewModelTutorial(tutorial);
  }

  @Override
  public void inject(ViewModelStyles styles) {
    injectViewModelStyles(styles);
  }

  @Override
  public void inject(ViewModelOnboard onboard) {
    injectViewModelOnboard(onboard);
  }

  @Override
  public void inject(ViewModelDeadline deadline) {
    injectViewModelDeadline(deadline);
  }

  @Override
  public void inject(DeepLinkParser parser) {
    injectDeepLinkParser(parser);
  }

  @Override
  public void inject(AppRater rater) {
    injectAppRater(rater);
  }

  @Override
  public void inject(ControllerSuperDeal controllerSuperDeal) {
    injectControllerSuperDeal(controllerSuperDeal);
  }

  @Override
  public void inject(ReferralImplementation referralImplementation) {
    // 没有需要注入的成员
  }

  @Override
  public void inject(Sync4DjiOperationService sync4DjiOperationService) {
    injectSync4DjiOperationService(sync4DjiOperationService);
  }

  /**
   * Returns its argument so the call could be chained; inject ignores the result. A fresh
   * NotificationHandlerTierFactory is set each time this runs.
   */
  @CanIgnoreReturnValue
  private ProgramController injectProgramController(ProgramController programController) {
    ProgramController_MembersInjector.inject_notificationTierFactory(
        programController, getNotificationHandlerTierFactory());
    return programController;
  }

  /**
   * The purchases manager is the shared scoped one; the analytics helper is asked from the parent
   * and null-checked at injection time.
   */
  @CanIgnoreReturnValue
  private ViewModelHyperlapse injectViewModelHyperlapse(ViewModelHyperlapse viewModelHyperlapse) {
    ViewModelHyperlapse_MembersInjector.injectPurchasesManager(
        viewModelHyperlapse, providePurchasesManagerProvider.get());
    ViewModelHyperlapse_MembersInjector.injectAnalyticsHelper(
        viewModelHyperlapse,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return viewModelHyperlapse;
  }

  @CanIgnoreReturnValue
  private ViewModelTutorial injectViewModelTutorial(ViewModelTutorial viewModelTutorial) {
    ViewModelTutorial_MembersInjector.injectRemoteConfigManager(
        viewModelTutorial, bindRemoteConfigManagerProvider.get());
    ViewModelTutorial_MembersInjector.injectAnalyticsHelper(
        viewModelTutorial,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return viewModelTutorial;
  }

  @CanIgnoreReturnValue
  private ViewModelStyles injectViewModelStyles(ViewModelStyles viewModelStyles) {
    ViewModelStyles_MembersInjector.injectAnalyticsHelper(
        viewModelStyles,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return viewModelStyles;
  }

  /**
   * Sets three members in order: analytics, remote config, then the parent's ProgramController,
   * which goes in through injectApp.
   */
  @CanIgnoreReturnValue
  private ViewModelOnboard injectViewModelOnboard(ViewModelOnboard viewModelOnboard) {
    ViewModelOnboard_MembersInjector.injectAnalyticsHelper(
        viewModelOnboard,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ViewModelOnboard_MembersInjector.injectRemoteConfigManager(
        viewModelOnboard, bindRemoteConfigManagerProvider.get());
    ViewModelOnboard_MembersInjector.injectApp(
        viewModelOnboard,
        Preconditions.checkNotNull(
            this.iAppComponent.programController(),
            "Cannot return null from a non-@Nullable component method"));
    return viewModelOnboard;
  }

  /**
   * Only the remote config manager is set; it comes through the delegate, which initialize has
   * already filled.
   */
  @CanIgnoreReturnValue
  private ViewModelDeadline injectViewModelDeadline(ViewModelDeadline viewModelDeadline) {
    ViewModelDeadline_MembersInjector.injectRemoteConfigManager(
        viewModelDeadline, bindRemoteConfigManagerProvider.get());
    return viewModelDeadline;
  }

  @CanIgnoreReturnValue
  private DeepLinkParser injectDeepLinkParser(DeepLinkParser deepLinkParser) {
    DeepLinkParser_MembersInjector.injectAnalyticsHelper(
        deepLinkParser,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DeepLinkParser_MembersInjector.injectPurchasesManager(
        deepLinkParser, providePurchasesManagerProvider.get());
    return deepLinkParser;
  }

  @CanIgnoreReturnValue
  private AppRater injectAppRater(AppRater appRater) {
    AppRater_MembersInjector.injectRemoteConfigManager(
        appRater, bindRemoteConfigManagerProvider.get());
    AppRater_MembersInjector.injectAnalyticsHelper(
        appRater,
        Preconditions.checkNotNull(
            this.iAppComponent.analyticsHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return appRater;
  }

  @CanIgnoreReturnValue
  private ControllerSuperDeal injectControllerSuperDeal(
      ControllerSuperDeal controllerSuperDeal) {
    ControllerSuperDeal_MembersInjector.injectPurchasesManager(
        controllerSuperDeal, providePurchasesManagerProvider.get());
    return controllerSuperDeal;
  }

  /**
   * The notification service is read straight from the parent, not through
   * notificationServiceProvider; the Sync4Dji get may build the scoped Sync4Dji on first use and
   * so pull in the purchases, remote config and watermark instances.
   */
  @CanIgnoreReturnValue
  private Sync4DjiOperationService injectSync4DjiOperationService(
      Sync4DjiOperationService sync4DjiOperationService) {
    Sync4DjiOperationService_MembersInjector.inject_notificationManager(
        sync4DjiOperationService,
        Preconditions.checkNotNull(
            this.iAppComponent.notificationService(),
            "Cannot return null from a non-@Nullable component method"));
    Sync4DjiOperationService_MembersInjector.injectSyncDji(
        sync4DjiOperationService, provideSync4DjiProvider.get());
    return sync4DjiOperationService;
  }

  /**
   * Collects the two modules and the parent component; each setter rejects null at once, so
   * passing null throws instead of falling back to a default module.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private SyncDjiModule syncDjiModule;

    private IAppComponent iAppComponent;

    private Builder() {}

    public DaggerIServicesComponent.Builder networkModule(
        NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public DaggerIServicesComponent.Builder syncDjiModule(
        SyncDjiModule syncDjiModuleParam) {
      this.syncDjiModule = Preconditions.checkNotNull(syncDjiModuleParam);
      return this;
    }

    public DaggerIServicesComponent.Builder iAppComponent(
        IAppComponent iAppComponentParam) {
      this.iAppComponent = Preconditions.checkNotNull(iAppComponentParam);
      return this;
    }

    /**
     * A module left unset gets a new default instance, and a missing IAppComponent makes
     * checkBuilderRequirement throw. Calling build twice yields two components with separate
     * scoped instances but the same module objects.
     */
    public IServicesComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (syncDjiModule == null) {
        this.syncDjiModule = new SyncDjiModule();
      }
      Preconditions.checkBuilderRequirement(this.iAppComponent, IAppComponent.class);
      return new DaggerIServicesComponent(
          networkModule, syncDjiModule, iAppComponent);
    }
  }

  /**
   * No caching: each get forwards to the parent and throws on null, so whether callers share one
   * ProgramController depends on how the parent binds it.
   */
  private static class ProgramControllerProvider implements Provider<ProgramController> {
    private final IAppComponent iAppComponent;

    ProgramControllerProvider(IAppComponent iAppComponent) {
      this.iAppComponent = iAppComponent;
    }

    @Override
    public ProgramController get() {
      return Preconditions.checkNotNull(
          iAppComponent.programController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the analytics helper, which is passed to the purchases, remote config and
   * Sync4Dji factories.
   */
  private static class AnalyticsHelperProvider implements Provider<IAnalyticsHelper> {
    private final IAppComponent iAppComponent;

    AnalyticsHelperProvider(IAppComponent iAppComponent) {
      this.iAppComponent = iAppComponent;
    }

    @Override
    public IAnalyticsHelper get() {
      return Preconditions.checkNotNull(
          iAppComponent.analyticsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the purchases and remote config factories; the syncDjiClient() accessor calls the
   * parent directly.
   */
  private static class SyncDjiClientProvider implements Provider<ISyncDjiClient> {
    private final IAppComponent iAppComponent;

    SyncDjiClientProvider(IAppComponent iAppComponent) {
      this.iAppComponent = iAppComponent;
    }

    @Override
    public ISyncDjiClient get() {
      return Preconditions.checkNotNull(
          iAppComponent.syncDjiClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the purchases factory; the permissionService() accessor bypasses it.
   */
  private static class PermissionServiceProvider implements Provider<IPermissionService> {
    private final IAppComponent iAppComponent;

    PermissionServiceProvider(IAppComponent iAppComponent) {
      this.iAppComponent = iAppComponent;
    }

    @Override
    public IPermissionService get() {
      return Preconditions.checkNotNull(
          iAppComponent.permissionService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Sync4Dji factory; the injections and notificationService() call the parent
   * directly.
   */
  private static class NotificationServiceProvider
      implements Provider<NotificationService> {
    private final IAppComponent iAppComponent;

    NotificationServiceProvider(IAppComponent iAppComponent) {
      this.iAppComponent = iAppComponent;
    }

    @Override
    public NotificationService get() {
      return Preconditions.checkNotNull(
          iAppComponent.notificationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
