/*
 * Wires app services into view models and the main activity, using an IServicesComponent as the
 * source of the base services. Use it by calling builder(), then iServicesComponent(...), then
 * build(). The constructor runs initialize(), which connects a graph of Provider objects. Base
 * services are fetched from the parent on every request through small adapter providers. Referral,
 * branch, module-state, configuration-state and advertisement objects are wrapped in DoubleCheck,
 * so each is created once per component instance and then shared. Each public inject(...) call
 * hands its target to a private helper that sets fields through the matching MembersInjector.
 */
package company.km.syncosmo.android;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.billing.ViewModelBeaProBase;
import company.km.syncosmo.android.billing.ViewModelBeaProBase_MembersInjector;
import company.km.syncosmo.android.billing.ViewModelExportSettings;
import company.km.syncosmo.android.billing.ViewModelExportSettings_MembersInjector;
import company.km.syncosmo.android.billing.ViewModelProStatus;
import company.km.syncosmo.android.billing.ViewModelProStatus_MembersInjector;
import company.km.syncosmo.android.billing.ViewModelPurchases;
import company.km.syncosmo.android.billing.ViewModelPurchases_MembersInjector;
import company.km.syncosmo.android.billing.ViewModelTrial;
import company.km.syncosmo.android.billing.ViewModelTrial_MembersInjector;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.view_models.ViewModelGallery;
import company.km.syncosmo.android.dji_service.view_models.ViewModelGallery_MembersInjector;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji_MembersInjector;
import company.km.syncosmo.android.dji_service.view_models.ViewModelVideoTrim;
import company.km.syncosmo.android.dji_service.view_models.ViewModelVideoTrim_MembersInjector;
import company.km.syncosmo.android.help_classes.AdvertisementManager;
import company.km.syncosmo.android.help_classes.ConfigurationStatesManager;
import company.km.syncosmo.android.help_classes.ServicesModule_ProvideAdvertisementManagerFactory;
import company.km.syncosmo.android.help_classes.ServicesModule_ProvideBranchProviderServiceFactory;
import company.km.syncosmo.android.help_classes.ServicesModule_ProvideConfigurationStatesManagerFactory;
import company.km.syncosmo.android.help_classes.ServicesModule_ProvideReferralServiceFactory;
import company.km.syncosmo.android.help_classes.ViewModelSettings;
import company.km.syncosmo.android.help_classes.ViewModelSettingsHidden;
import company.km.syncosmo.android.help_classes.ViewModelSettingsHidden_MembersInjector;
import company.km.syncosmo.android.help_classes.ViewModelSettings_MembersInjector;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.managment.ModulesStateOperator;
import company.km.syncosmo.android.managment.ModulesStateOperator_Factory;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.ViewModelReferrals;
import company.km.syncosmo.android.referrals.ViewModelReferrals_MembersInjector;
import company.km.syncosmo.android.referrals.service.BranchProviderService;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.referrals.service.ReferralImplementation_Factory;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.remote_configs.ViewModelInitialization;
import company.km.syncosmo.android.remote_configs.ViewModelInitialization_MembersInjector;
import company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig;
import company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig_MembersInjector;
import company.km.syncosmo.android.ui.activity.bluetooth_connection.ViewModelBleConnection;
import company.km.syncosmo.android.ui.activity.bluetooth_connection.ViewModelBleConnection_MembersInjector;
import company.km.syncosmo.android.ui.activity.main.MainActivity;
import company.km.syncosmo.android.ui.activity.main.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The raw Provider casts in initialize() pass a provider where the receiving factory declares a
 * different generic type, which would otherwise raise unchecked and raw-type warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIFullInitComponent implements IFullInitComponent {
  // The parent component that supplies purchases, Dji sync, analytics, remote config, program
  // controller, permission service and syncDjiClient; it is queried again on every injection
  // rather than once at startup.
  private final IServicesComponent iServicesComponent;

  // Adapter that asks the parent on each get(); it is passed into the referral and branch
  // factories.
  private Provider<ProgramController> programControllerProvider;

  private Provider<Sync4Dji> sync4DjiProvider;

  // Cached through DoubleCheck, so the referral service and the branch service are built on the
  // same ReferralImplementation instance.
  private Provider<ReferralImplementation> referralImplementationProvider;

  // Cached; the same ReferralService is returned by referralService() and injected into every view
  // model that takes one.
  private Provider<ReferralService> provideReferralServiceProvider;

  private Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private Provider<IAnalyticsHelper> analyticsHelperProvider;

  private Provider<BranchProviderService> provideBranchProviderServiceProvider;

  // Plain factory with no caching, so calling get() on it directly would build a new
  // ModulesStateOperator each time; it is only read through bindServicesStateOperatorProvider.
  private Provider<ModulesStateOperator> modulesStateOperatorProvider;

  // DoubleCheck over the factory above, so every view model injected by this component shares a
  // single modules state operator.
  private Provider<IModulesStateOperator> bindServicesStateOperatorProvider;

  private Provider<IPurchasesManager> purchasesManagerProvider;

  // Cached; within this class it is consumed only by the advertisement manager factory.
  private Provider<ConfigurationStatesManager> provideConfigurationStatesManagerProvider;

  // Cached; injected only into ViewModelRemoteConfig.
  private Provider<AdvertisementManager> provideAdvertisementManagerProvider;

  // Only Builder.build() calls this, after the parent has been checked as non-null; initialize()
  // must finish before any inject or service method can be used, because those read the provider
  // fields it sets.
  private DaggerIFullInitComponent(IServicesComponent iServicesComponentParam) {
    this.iServicesComponent = iServicesComponentParam;
    initialize(iServicesComponentParam);

  }

  // Starts the only supported construction path; the Builder's own constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final IServicesComponent iServicesComponentParam) {
    this.programControllerProvider = new ProgramControllerProvider(iServicesComponentParam);
    this.sync4DjiProvider = new Sync4DjiProvider(iServicesComponentParam);
    // DoubleCheck creates the implementation lazily on the first get() and returns that same
    // object afterwards, for both the referral service and the branch service.
    this.referralImplementationProvider = DoubleCheck.provider(ReferralImplementation_Factory.create(programControllerProvider, sync4DjiProvider));
    // The raw cast lets the ReferralImplementation provider be handed to the module factory, whose
    // parameter type differs.
    this.provideReferralServiceProvider = DoubleCheck.provider(ServicesModule_ProvideReferralServiceFactory.create(programControllerProvider, (Provider) referralImplementationProvider));
    this.remoteConfigManagerProvider = new RemoteConfigManagerProvider(iServicesComponentParam);
    this.analyticsHelperProvider = new AnalyticsHelperProvider(iServicesComponentParam);
    // The branch service depends on four providers, so all four must already be assigned above
    // this line.
    this.provideBranchProviderServiceProvider = DoubleCheck.provider(ServicesModule_ProvideBranchProviderServiceFactory.create(programControllerProvider, remoteConfigManagerProvider, analyticsHelperProvider, (Provider) referralImplementationProvider));
    this.purchasesManagerProvider = new PurchasesManagerProvider(iServicesComponentParam);
    // Needs remote config, purchases, Dji sync and the cached referral service; nothing here is
    // built until a get() is called.
    this.modulesStateOperatorProvider = ModulesStateOperator_Factory.create(remoteConfigManagerProvider, purchasesManagerProvider, sync4DjiProvider, provideReferralServiceProvider);
    // The raw cast adapts the concrete operator provider to the interface type that view models
    // receive.
    this.bindServicesStateOperatorProvider = DoubleCheck.provider((Provider) modulesStateOperatorProvider);
    this.provideConfigurationStatesManagerProvider = DoubleCheck.provider(ServicesModule_ProvideConfigurationStatesManagerFactory.create(remoteConfigManagerProvider, purchasesManagerProvider, analyticsHelperProvider));
    // Must follow the configuration states manager line, because it consumes that provider.
    this.provideAdvertisementManagerProvider = DoubleCheck.provider(ServicesModule_ProvideAdvertisementManagerFactory.create(provideConfigurationStatesManagerProvider, remoteConfigManagerProvider, analyticsHelperProvider, sync4DjiProvider));
  }

  @Override
  public ReferralService referralService() {
    return provideReferralServiceProvider.get();
  }

  @Override
  public BranchProviderService branchService() {
    // Shares the ReferralImplementation with referralService(); the first call to either one
    // creates it.
    return provideBranchProviderServiceProvider.get();
  }

  // Each public inject overload delegates to a private helper and discards the returned instance.
  @Override
  public void inject(ViewModelSync4Dji vm) {
    injectViewModelSync4Dji(vm);
  }

  @Override
  public void inject(ViewModelSettings vm) {
    injectViewModelSettings(vm);
  }

  @Override
  public void inject(ViewModelReferrals vm) {
    injectViewModelReferrals(vm);
  }

  @Override
  public void inject(ViewModelGallery vm) {
    injectViewModelGallery(vm);
  }

  @Override
  public void inject(ViewModelVideoTrim vmVideoTrim) {
    injectViewModelVideoTrim(vmVideoTrim);
  }

  @Override
  public void inject(ViewModelProStatus vm) {
    injectViewModelProStatus(vm);
  }

  @Override
  public void inject(ViewModelExportSettings vm) {
    injectViewModelExportSettings(vm);
  }

  @Override
  public void inject(ViewModelSettingsHidden vm) {
    injectViewModelSettingsHidden(vm);
  }

  @Override
  public void inject(ViewModelInitialization vm) {
    injectViewModelInitialization(vm);
  }

  @Override
  public void inject(ViewModelRemoteConfig vm) {
    injectViewModelRemoteConfig(vm);
  }

  @Override
  public void inject(ViewModelBeaProBase vm) {
    injectViewModelBeaProBase(vm);
  }

  @Override
  public void inject(ViewModelTrial vm) {
    injectViewModelTrial(vm);
  }

  @Override
  public void inject(ViewModelPurchases vm) {
    injectViewModelPurchases(vm);
  }

  @Override
  public void inject(ViewModelBleConnection vm) {
    injectViewModelBleConnection(vm);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @CanIgnoreReturnValue
  private ViewModelSync4Dji injectViewModelSync4Dji(ViewModelSync4Dji instance) {
    ViewModelSync4Dji_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSync4Dji_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSync4Dji_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    // Cached value, so this view model and the other referral consumers hold the same service.
    ViewModelSync4Dji_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelSettings injectViewModelSettings(ViewModelSettings instance) {
    ViewModelSettings_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettings_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettings_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettings_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    // The first get() anywhere in this component builds the ModulesStateOperator and, through it,
    // the referral service if that does not exist yet.
    ViewModelSettings_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    ViewModelSettings_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelReferrals injectViewModelReferrals(ViewModelReferrals instance) {
    ViewModelReferrals_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelReferrals_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelReferrals_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    ViewModelReferrals_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    ViewModelReferrals_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelReferrals_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelGallery injectViewModelGallery(ViewModelGallery instance) {
    ViewModelGallery_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelVideoTrim injectViewModelVideoTrim(ViewModelVideoTrim instance) {
    ViewModelVideoTrim_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelProStatus injectViewModelProStatus(ViewModelProStatus instance) {
    ViewModelProStatus_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelProStatus_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelProStatus_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelProStatus_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelExportSettings injectViewModelExportSettings(ViewModelExportSettings instance) {
    ViewModelExportSettings_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelExportSettings_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelExportSettings_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelExportSettings_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelSettingsHidden injectViewModelSettingsHidden(ViewModelSettingsHidden instance) {
    ViewModelSettingsHidden_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettingsHidden_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettingsHidden_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    ViewModelSettingsHidden_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    ViewModelSettingsHidden_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettingsHidden_MembersInjector.injectSyncDji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    ViewModelSettingsHidden_MembersInjector.injectSyncDjiClient(instance, Preconditions.checkNotNull(iServicesComponent.syncDjiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelInitialization injectViewModelInitialization(ViewModelInitialization instance) {
    ViewModelInitialization_MembersInjector.injectModulesStateOperator(instance, bindServicesStateOperatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelRemoteConfig injectViewModelRemoteConfig(ViewModelRemoteConfig instance) {
    ViewModelRemoteConfig_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelRemoteConfig_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    // Lazily builds the cached advertisement manager on first use, reusing the configuration
    // states manager.
    ViewModelRemoteConfig_MembersInjector.injectAdvertisementManager(instance, provideAdvertisementManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelBeaProBase injectViewModelBeaProBase(ViewModelBeaProBase instance) {
    ViewModelBeaProBase_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelBeaProBase_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelBeaProBase_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    ViewModelBeaProBase_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelBeaProBase_MembersInjector.injectApp(instance, Preconditions.checkNotNull(iServicesComponent.programController(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelTrial injectViewModelTrial(ViewModelTrial instance) {
    ViewModelTrial_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelTrial_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelTrial_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    ViewModelTrial_MembersInjector.injectApp(instance, Preconditions.checkNotNull(iServicesComponent.programController(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelPurchases injectViewModelPurchases(ViewModelPurchases instance) {
    ViewModelPurchases_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelPurchases_MembersInjector.injectPurchasesManager(instance, Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method"));
    ViewModelPurchases_MembersInjector.injectReferralService(instance, provideReferralServiceProvider.get());
    ViewModelPurchases_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewModelBleConnection injectViewModelBleConnection(ViewModelBleConnection instance) {
    ViewModelBleConnection_MembersInjector.injectSync4Dji(instance, Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAnalyticsHelper(instance, Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectBranchProviderService(instance, provideBranchProviderServiceProvider.get());
    MainActivity_MembersInjector.injectPermissionService(instance, Preconditions.checkNotNull(iServicesComponent.permissionService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the single required parent before building; each build() makes a new component with
  // its own cached objects, so two builds yield two separate referral services.
  public static final class Builder {
    private IServicesComponent iServicesComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it twice keeps the last value, and
     * the builder itself is returned for chaining.
     */
    public Builder iServicesComponent(IServicesComponent iServicesComponent) {
      this.iServicesComponent = Preconditions.checkNotNull(iServicesComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming IServicesComponent if the setter
     * was never called.
     */
    public IFullInitComponent build() {
      Preconditions.checkBuilderRequirement(iServicesComponent, IServicesComponent.class);
      return new DaggerIFullInitComponent(iServicesComponent);
    }
  }

  // Adapter with no caching: each get() forwards to the parent and null-checks the result, so the
  // returned instance is whatever the parent hands back on that call.
  private static class ProgramControllerProvider implements Provider<ProgramController> {
    private final IServicesComponent iServicesComponent;

    ProgramControllerProvider(IServicesComponent iServicesComponent) {
      this.iServicesComponent = iServicesComponent;
    }

    @Override
    public ProgramController get() {
      return Preconditions.checkNotNull(iServicesComponent.programController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same forwarding pattern for the Dji sync service; it feeds the referral, module-state and
  // advertisement factories.
  private static class Sync4DjiProvider implements Provider<Sync4Dji> {
    private final IServicesComponent iServicesComponent;

    Sync4DjiProvider(IServicesComponent iServicesComponent) {
      this.iServicesComponent = iServicesComponent;
    }

    @Override
    public Sync4Dji get() {
      return Preconditions.checkNotNull(iServicesComponent.sync4Dji(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards remote config requests; it is used by the branch, module-state, configuration and
  // advertisement factories.
  private static class RemoteConfigManagerProvider implements Provider<IRemoteConfigManager> {
    private final IServicesComponent iServicesComponent;

    RemoteConfigManagerProvider(IServicesComponent iServicesComponent) {
      this.iServicesComponent = iServicesComponent;
    }

    @Override
    public IRemoteConfigManager get() {
      return Preconditions.checkNotNull(iServicesComponent.remoteConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards analytics requests; it is used by the branch, configuration and advertisement
  // factories.
  private static class AnalyticsHelperProvider implements Provider<IAnalyticsHelper> {
    private final IServicesComponent iServicesComponent;

    AnalyticsHelperProvider(IServicesComponent iServicesComponent) {
      this.iServicesComponent = iServicesComponent;
    }

    @Override
    public IAnalyticsHelper get() {
      return Preconditions.checkNotNull(iServicesComponent.analyticsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards purchases requests; it is used only by the module-state and configuration factories.
  private static class PurchasesManagerProvider implements Provider<IPurchasesManager> {
    private final IServicesComponent iServicesComponent;

    PurchasesManagerProvider(IServicesComponent iServicesComponent) {
      this.iServicesComponent = iServicesComponent;
    }

    @Override
    public IPurchasesManager get() {
      return Preconditions.checkNotNull(iServicesComponent.purchasesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
