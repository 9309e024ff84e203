/*
 * Dagger uses this to fill the four injected fields of a ViewModelTrial from the providers held
 * here: the remote config manager, the purchases manager, the analytics helper and the
 * ProgramController. A component gets an injector through create and calls injectMembers once the
 * instance exists. Each static inject method sets one field and can also be called directly. The
 * injector keeps no state besides the providers. Each injectMembers call asks every provider for a
 * value again, so whether instances are shared depends on how the providers are scoped.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelTrial_MembersInjector implements MembersInjector<ViewModelTrial> {
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProgramController> appProvider;

  public ViewModelTrial_MembersInjector(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ProgramController> appProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ViewModelTrial> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ProgramController> appProvider) {
    return new ViewModelTrial_MembersInjector(
        remoteConfigManagerProvider, purchasesManagerProvider, analyticsHelperProvider, appProvider);
  }

  @Override
  public void injectMembers(ViewModelTrial instance) {
    // Fields are set in this fixed order, so a provider that throws leaves the fields after it
    // unset on the instance.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * The annotation names the target field so Dagger can match this setter to it. The field must
   * stay visible to this package for the assignment below to compile.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelTrial.RemoteConfigManager")
  public static void injectRemoteConfigManager(
      ViewModelTrial instance, IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelTrial.PurchasesManager")
  public static void injectPurchasesManager(
      ViewModelTrial instance, IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelTrial.AnalyticsHelper")
  public static void injectAnalyticsHelper(
      ViewModelTrial instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelTrial.App")
  public static void injectApp(ViewModelTrial instance, ProgramController App) {
    instance.App = App;
  }
}
