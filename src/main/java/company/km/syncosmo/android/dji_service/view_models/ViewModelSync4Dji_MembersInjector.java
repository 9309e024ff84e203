/*
 * Dagger members injector for ViewModelSync4Dji, whose constructor asks the full-init component to
 * inject it. It keeps one provider per injected field and, in injectMembers, takes an instance
 * from each in turn (purchases manager, Sync4Dji, analytics helper, referral service) and writes
 * each into the matching public field.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelSync4Dji_MembersInjector implements MembersInjector<ViewModelSync4Dji> {
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<Sync4Dji> syncDjiProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ReferralService> referralServiceProvider;

  /**
   * Arguments are matched by position; all four providers have distinct types, so a swapped pair
   * fails to compile.
   */
  public ViewModelSync4Dji_MembersInjector(Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<Sync4Dji> syncDjiProvider, Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ReferralService> referralServiceProvider) {
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.syncDjiProvider = syncDjiProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.referralServiceProvider = referralServiceProvider;
  }

  public static MembersInjector<ViewModelSync4Dji> create(
      Provider<IPurchasesManager> purchasesManagerProvider, Provider<Sync4Dji> syncDjiProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ReferralService> referralServiceProvider) {
    return new ViewModelSync4Dji_MembersInjector(purchasesManagerProvider, syncDjiProvider,
        analyticsHelperProvider, referralServiceProvider);
  }

  /**
   * Each provider is asked on every call; whether the same Sync4Dji comes back depends on its
   * binding's scope, not on this class.
   */
  @Override
  public void injectMembers(ViewModelSync4Dji instance) {
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    // Every method of ViewModelSync4Dji reads SyncDji, so this field must be set before any of
    // them runs.
    injectSyncDji(instance, syncDjiProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectReferralService(instance, referralServiceProvider.get());
  }

  /**
   * Static helpers like this one let a component set a single field without building the injector;
   * the annotation names the field by its full class path.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji.PurchasesManager")
  public static void injectPurchasesManager(ViewModelSync4Dji instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji.SyncDji")
  public static void injectSyncDji(ViewModelSync4Dji instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelSync4Dji instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji.ReferralService")
  public static void injectReferralService(ViewModelSync4Dji instance,
      ReferralService ReferralService) {
    instance.ReferralService = ReferralService;
  }
}
