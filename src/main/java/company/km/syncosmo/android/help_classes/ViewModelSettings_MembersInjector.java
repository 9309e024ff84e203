/*
 * Fills the six @Inject fields of ViewModelSettings. It stores one Provider per field, and
 * injectMembers takes a value from each, SyncDji first and PurchasesManager last, writing it
 * directly into the field through a public static setter. Each setter can also be called on its
 * own. Assigning the package-access fields directly requires this class to stay in the same
 * package as ViewModelSettings.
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
public final class ViewModelSettings_MembersInjector implements MembersInjector<ViewModelSettings> {
  // There is no SyncDjiClient provider here, and the SyncDji provider comes first, unlike the
  // hidden view model's injector.
  private final Provider<Sync4Dji> syncDjiProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  // Only stores the providers; none is called until injectMembers.
  public ViewModelSettings_MembersInjector(Provider<Sync4Dji> syncDjiProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    this.syncDjiProvider = syncDjiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.modulesStateOperatorProvider = modulesStateOperatorProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  // Passes its arguments to the constructor in the same order.
  public static MembersInjector<ViewModelSettings> create(
      Provider<Sync4Dji> syncDjiProvider, Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    return new ViewModelSettings_MembersInjector(syncDjiProvider, analyticsHelperProvider, remoteConfigManagerProvider, referralServiceProvider, modulesStateOperatorProvider, purchasesManagerProvider);
  }

  @Override
  public void injectMembers(ViewModelSettings instance) {
    injectSyncDji(instance, syncDjiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectReferralService(instance, referralServiceProvider.get());
    injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
  }

  // Plain assignment into the field named by the annotation; null is stored as is.
  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.SyncDji")
  public static void injectSyncDji(ViewModelSettings instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelSettings instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelSettings instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.ReferralService")
  public static void injectReferralService(ViewModelSettings instance,
      ReferralService ReferralService) {
    instance.ReferralService = ReferralService;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.ModulesStateOperator")
  public static void injectModulesStateOperator(ViewModelSettings instance,
      IModulesStateOperator ModulesStateOperator) {
    instance.ModulesStateOperator = ModulesStateOperator;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelSettings.PurchasesManager")
  public static void injectPurchasesManager(ViewModelSettings instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }
}
