/*
 * Sets the five injected fields of ViewModelBeaProBase from providers. create builds an injector
 * holding one Provider per dependency. injectMembers then asks each provider for an instance and
 * passes it to a static setter that writes the matching field. The order is remote config,
 * purchases, referral, analytics, then application. The setters can also be called one at a time,
 * and each is tagged with the qualified name of the field it writes.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelBeaProBase_MembersInjector implements MembersInjector<ViewModelBeaProBase> {
  /**
   * Providers are stored rather than resolved. Each injectMembers call therefore invokes get
   * again, and whether that returns a shared instance depends on the provider's binding.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProgramController> appProvider;

  public ViewModelBeaProBase_MembersInjector(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ProgramController> appProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ViewModelBeaProBase> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ProgramController> appProvider) {
    // This is a static entry point that forwards straight to the constructor.
    return new ViewModelBeaProBase_MembersInjector(remoteConfigManagerProvider, purchasesManagerProvider, referralServiceProvider, analyticsHelperProvider, appProvider);
  }

  /**
   * Fields are assigned directly on the instance, which works because they are protected or
   * package-private and this class is in the same package.
   */
  @Override
  public void injectMembers(ViewModelBeaProBase instance) {
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectReferralService(instance, referralServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * The annotation records the qualified name of the field that this setter assigns.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelBeaProBase.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelBeaProBase instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelBeaProBase.PurchasesManager")
  public static void injectPurchasesManager(ViewModelBeaProBase instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelBeaProBase.ReferralService")
  public static void injectReferralService(ViewModelBeaProBase instance,
      ReferralService ReferralService) {
    instance.ReferralService = ReferralService;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelBeaProBase.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelBeaProBase instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelBeaProBase.App")
  public static void injectApp(ViewModelBeaProBase instance, ProgramController App) {
    instance.App = App;
  }
}
