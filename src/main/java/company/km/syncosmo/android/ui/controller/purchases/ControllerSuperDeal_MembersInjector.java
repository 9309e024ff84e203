/*
 * Dagger field injector for ControllerSuperDeal. It keeps the IPurchasesManager provider and, on
 * injectMembers, gets an instance and assigns it to the controller's package-visible field.
 */
package company.km.syncosmo.android.ui.controller.purchases;

import company.km.syncosmo.android.billing.IPurchasesManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ControllerSuperDeal_MembersInjector implements MembersInjector<ControllerSuperDeal> {
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  public ControllerSuperDeal_MembersInjector(Provider<IPurchasesManager> purchasesManagerProvider) {
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  public static MembersInjector<ControllerSuperDeal> create(
      Provider<IPurchasesManager> purchasesManagerProvider) {
    return new ControllerSuperDeal_MembersInjector(purchasesManagerProvider);
  }

  @Override
  public void injectMembers(ControllerSuperDeal instance) {
    // The provider is asked on every injection, so whether controllers share one manager depends
    // on its scope.
    injectPurchasesManager(instance, purchasesManagerProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ui.controller.purchases.ControllerSuperDeal.PurchasesManager")
  public static void injectPurchasesManager(ControllerSuperDeal instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }
}
