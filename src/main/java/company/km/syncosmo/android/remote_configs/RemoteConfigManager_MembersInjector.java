/*
 * Sets RemoteConfigManager.PurchasesManager after construction. The provider is wrapped in
 * DoubleCheck.lazy, so the purchases manager is resolved once, on first use.
 */
package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.billing.IPurchasesManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoteConfigManager_MembersInjector
    implements MembersInjector<RemoteConfigManager> {
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  public RemoteConfigManager_MembersInjector(
      Provider<IPurchasesManager> purchasesManagerProvider) {
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  public static MembersInjector<RemoteConfigManager> create(
      Provider<IPurchasesManager> purchasesManagerProvider) {
    return new RemoteConfigManager_MembersInjector(purchasesManagerProvider);
  }

  @Override
  public void injectMembers(RemoteConfigManager instance) {
    injectPurchasesManager(instance, DoubleCheck.lazy(purchasesManagerProvider));
  }

  /**
   * Takes Object and casts it, so an instance of any other type throws ClassCastException.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.remote_configs.RemoteConfigManager.PurchasesManager")
  public static void injectPurchasesManager(
      Object instance, Lazy<IPurchasesManager> PurchasesManager) {
    ((RemoteConfigManager) instance).PurchasesManager = PurchasesManager;
  }
}
