/*
 * A Dagger members injector for ViewModelPurchases that holds one Provider per injected field.
 * injectMembers asks each provider for an instance and writes it straight into the matching field.
 * The static inject methods can also be called alone to set a single field.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelPurchases_MembersInjector implements MembersInjector<ViewModelPurchases> {
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Only the providers are stored here; no dependency is resolved until injectMembers runs.
   */
  public ViewModelPurchases_MembersInjector(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ViewModelPurchases> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ViewModelPurchases_MembersInjector(
        remoteConfigManagerProvider,
        purchasesManagerProvider,
        referralServiceProvider,
        analyticsHelperProvider);
  }

  /**
   * get() is called on every injection, so whether each field receives a fresh or a shared
   * instance depends on that provider's binding.
   */
  @Override
  public void injectMembers(ViewModelPurchases instance) {
    // Each step is an independent field write, so the order only decides when each provider is
    // asked.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectReferralService(instance, referralServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * The annotation names the target field by its full path. Direct assignment works because the
   * fields are protected or package-private and this class is in the same package.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelPurchases.RemoteConfigManager")
  public static void injectRemoteConfigManager(
      ViewModelPurchases instance, IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelPurchases.PurchasesManager")
  public static void injectPurchasesManager(
      ViewModelPurchases instance, IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelPurchases.ReferralService")
  public static void injectReferralService(
      ViewModelPurchases instance, ReferralService ReferralService) {
    instance.ReferralService = ReferralService;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelPurchases.AnalyticsHelper")
  public static void injectAnalyticsHelper(
      ViewModelPurchases instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }
}
