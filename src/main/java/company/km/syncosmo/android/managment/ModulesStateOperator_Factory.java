/*
 * Dagger factory for ModulesStateOperator. It holds one Provider per constructor argument and, on
 * each get, asks every provider for a value and passes the values to the constructor. Each get
 * builds a new operator, so sharing one instance depends on the scope set where it is bound.
 */
package company.km.syncosmo.android.managment;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulesStateOperator_Factory implements Factory<ModulesStateOperator> {
  /**
   * Providers rather than values, so the collaborators are fetched only when get runs, not when
   * the factory is made.
   */
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<Sync4Dji> sync4DjiProvider;

  private final Provider<ReferralService> referralServiceProvider;

  public ModulesStateOperator_Factory(Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider, Provider<Sync4Dji> sync4DjiProvider,
      Provider<ReferralService> referralServiceProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.sync4DjiProvider = sync4DjiProvider;
    this.referralServiceProvider = referralServiceProvider;
  }

  @Override
  public ModulesStateOperator get() {
    // Providers are read in the constructor's parameter order: remote config manager, purchases
    // manager, Sync4Dji, referral service. A provider that builds fresh instances hands each new
    // operator fresh collaborators.
    return newInstance(remoteConfigManagerProvider.get(), purchasesManagerProvider.get(),
        sync4DjiProvider.get(), referralServiceProvider.get());
  }

  public static ModulesStateOperator_Factory create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IPurchasesManager> purchasesManagerProvider, Provider<Sync4Dji> sync4DjiProvider,
      Provider<ReferralService> referralServiceProvider) {
    return new ModulesStateOperator_Factory(remoteConfigManagerProvider, purchasesManagerProvider,
        sync4DjiProvider, referralServiceProvider);
  }

  /**
   * Builds the operator straight from ready values, without providers. It must sit in this package
   * because the ModulesStateOperator constructor is package-private.
   */
  public static ModulesStateOperator newInstance(IRemoteConfigManager remoteConfigManager,
      IPurchasesManager purchasesManager, Sync4Dji sync4Dji, ReferralService referralService) {
    return new ModulesStateOperator(remoteConfigManager, purchasesManager, sync4Dji,
        referralService);
  }
}
