/*
 * Fills the four injected fields of a ViewModelProStatus through Dagger's MembersInjector. Four
 * Providers are captured at construction. injectMembers takes one instance from each provider and
 * passes it to a static setter that assigns the matching field directly. The static setters also
 * allow one field to be set on its own.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelProStatus_MembersInjector
    implements MembersInjector<ViewModelProStatus> {
  /**
   * Providers are stored unchanged and are queried only in injectMembers, once per field on each
   * call.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

  public ViewModelProStatus_MembersInjector(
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
   * Static factory that returns the same injector as the constructor, typed as the interface.
   */
  public static MembersInjector<ViewModelProStatus> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IModulesStateOperator> modulesStateOperatorProvider) {
    return new ViewModelProStatus_MembersInjector(
        remoteConfigManagerProvider,
        purchasesManagerProvider,
        analyticsHelperProvider,
        modulesStateOperatorProvider);
  }

  @Override
  public void injectMembers(ViewModelProStatus instance) {
    // Each setter only assigns its own field, so the order of these calls has no effect on the
    // result; the four values come from separate get() calls.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
  }

  /**
   * Writes the field named in the annotation with no null check, overwriting any earlier value.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelProStatus.RemoteConfigManager")
  public static void injectRemoteConfigManager(
      ViewModelProStatus instance, IRemoteConfigManager remoteConfigManager) {
    instance.RemoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelProStatus.PurchasesManager")
  public static void injectPurchasesManager(
      ViewModelProStatus instance, IPurchasesManager purchasesManager) {
    instance.PurchasesManager = purchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelProStatus.AnalyticsHelper")
  public static void injectAnalyticsHelper(
      ViewModelProStatus instance, IAnalyticsHelper analyticsHelper) {
    instance.AnalyticsHelper = analyticsHelper;
  }

  /**
   * Like the other setters, it takes both the instance and the value as arguments, so it can be
   * applied without a provider.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelProStatus.ModulesStateOperator")
  public static void injectModulesStateOperator(
      ViewModelProStatus instance,
      IModulesStateOperator modulesStateOperator) {
    instance.ModulesStateOperator = modulesStateOperator;
  }
}
