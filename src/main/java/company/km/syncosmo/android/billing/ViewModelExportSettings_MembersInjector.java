/*
 * Fills the four injected fields of a ViewModelExportSettings through Dagger's MembersInjector.
 * Four Providers are captured at construction, either directly or through create. injectMembers
 * then pulls one instance from each provider and hands it to the matching static setter, which
 * writes the field directly. The static setters can also be called on their own to set a single
 * field.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelExportSettings_MembersInjector implements MembersInjector<ViewModelExportSettings> {
  /**
   * Each provider field is final and is read only inside injectMembers, where get() is called once
   * per injection; whether a fresh or a shared instance arrives depends on that provider's
   * binding.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

  public ViewModelExportSettings_MembersInjector(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.modulesStateOperatorProvider = modulesStateOperatorProvider;
  }

  /**
   * Factory that builds the same injector as the constructor but returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ViewModelExportSettings> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider) {
    return new ViewModelExportSettings_MembersInjector(
        remoteConfigManagerProvider,
        purchasesManagerProvider,
        analyticsHelperProvider,
        modulesStateOperatorProvider);
  }

  @Override
  public void injectMembers(ViewModelExportSettings instance) {
    // Each setter only assigns its own field, so no field depends on another one having been set
    // first, and the call order does not change the outcome.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
  }

  /**
   * The annotation names the exact target field; the setter assigns it without any check, so a
   * null argument leaves the field null and a second call overwrites the earlier value.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelExportSettings.RemoteConfigManager")
  public static void injectRemoteConfigManager(
      ViewModelExportSettings instance, IRemoteConfigManager remoteConfigManager) {
    instance.RemoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelExportSettings.PurchasesManager")
  public static void injectPurchasesManager(
      ViewModelExportSettings instance, IPurchasesManager purchasesManager) {
    instance.PurchasesManager = purchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelExportSettings.AnalyticsHelper")
  public static void injectAnalyticsHelper(
      ViewModelExportSettings instance, IAnalyticsHelper analyticsHelper) {
    instance.AnalyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelExportSettings.ModulesStateOperator")
  public static void injectModulesStateOperator(
      ViewModelExportSettings instance,
      IModulesStateOperator modulesStateOperator) {
    instance.ModulesStateOperator = modulesStateOperator;
  }
}
