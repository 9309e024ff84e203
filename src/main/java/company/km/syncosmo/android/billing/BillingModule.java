/*
 * Binds IPurchasesManager to PurchasesManager, so components including this module hand out
 * PurchasesManager for the interface.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.IServicesScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillingModule {
    /**
     * One PurchasesManager per IServicesScope component.
     */
    @IServicesScope
    @Binds
    abstract IPurchasesManager providePurchasesManager(PurchasesManager purchasesManager);
}
