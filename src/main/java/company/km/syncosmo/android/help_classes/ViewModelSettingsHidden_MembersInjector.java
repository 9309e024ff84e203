/*
 * Fills the seven @Inject fields of ViewModelSettingsHidden for Dagger. It keeps one Provider per
 * field. injectMembers asks each provider for a value and writes it straight into the matching
 * field through a static setter, in a fixed order from AnalyticsHelper to SyncDjiClient. Each
 * setter can also set its one field alone. Because the setters assign package-access fields
 * directly, this class has to stay in the view model's package.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelSettingsHidden_MembersInjector implements MembersInjector<ViewModelSettingsHidden> {
  // Providers are kept rather than values, so each injectMembers call asks them again through
  // get() instead of reusing something from construction.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<Sync4Dji> syncDjiProvider;

  private final Provider<ISyncDjiClient> syncDjiClientProvider;

  // Only stores the providers; none of them is called until injectMembers.
  public ViewModelSettingsHidden_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider,
      Provider<IPurchasesManager> purchasesManagerProvider, Provider<Sync4Dji> syncDjiProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.modulesStateOperatorProvider = modulesStateOperatorProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.syncDjiProvider = syncDjiProvider;
    this.syncDjiClientProvider = syncDjiClientProvider;
  }

  // Static factory that passes its arguments to the constructor unchanged, in the same order.
  public static MembersInjector<ViewModelSettingsHidden> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider,
      Provider<IPurchasesManager> purchasesManagerProvider, Provider<Sync4Dji> syncDjiProvider,
      Provider<ISyncDjiClient> syncDjiClientProvider) {
    return new ViewModelSettingsHidden_MembersInjector(analyticsHelperProvider, remoteConfigManagerProvider, referralServiceProvider, modulesStateOperatorProvider, purchasesManagerProvider, syncDjiProvider, syncDjiClientProvider);
  }

  @Override
  public void injectMembers(ViewModelSettingsHidden instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectReferralService(instance, referralServiceProvider.get());
    injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectSyncDji(instance, syncDjiProvider.get());
    injectSyncDjiClient(instance, syncDjiClientProvider.get());
  }

  // The annotation names the target field by its class-qualified name, and the body is a plain
  // assignment, so a null value is stored as is.
  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelSettingsHidden instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelSettingsHidden instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.ReferralService")
  public static void injectReferralService(ViewModelSettingsHidden instance,
      ReferralService ReferralService) {
    instance.ReferralService = ReferralService;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.ModulesStateOperator")
  public static void injectModulesStateOperator(ViewModelSettingsHidden instance,
      IModulesStateOperator ModulesStateOperator) {
    instance.ModulesStateOperator = ModulesStateOperator;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.PurchasesManager")
  public static void injectPurchasesManager(ViewModelSettingsHidden instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.SyncDji")
  public static void injectSyncDji(ViewModelSettingsHidden instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }

  // This setter and its provider exist here but not in ViewModelSettings_MembersInjector, because
  // only the hidden view model declares SyncDjiClient.
  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettingsHidden.SyncDjiClient")
  public static void injectSyncDjiClient(ViewModelSettingsHidden instance,
      ISyncDjiClient SyncDjiClient) {
    instance.SyncDjiClient = SyncDjiClient;
  }
}
