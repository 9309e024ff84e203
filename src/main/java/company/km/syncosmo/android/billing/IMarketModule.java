package company.km.syncosmo.android.billing;

import android.app.Activity;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.List;

/**
 * One app store. Answers go to the IPurchaseModuleListener set with setListener.
 */
public interface IMarketModule {
    void setListener(IPurchaseModuleListener listener);

    /**
     * 0 for Google Play, 1 for the Amazon store.
     */
    int getType();

    /**
     * Answers with onReceivePurchasesActive, and with onReceivePurchasesHistory where the store
     * keeps one.
     */
    void fetchPurchases();

    /**
     * Answers with updateFlowStatus: the bought purchase, or null and the store's error code.
     */
    void startPurchaseFlow(Activity activity, String sku, EPurchaseType type);

    /**
     * The listener gets the details of the SKUs the store sells, or null on an error.
     */
    void loadSKUDetails(List<String> skuList, EPurchaseType type,
                        ISKUPurchaseModuleDetailsListener listener);

    void restorePurchased(Functions.IAction1<IPurchasesManager.EPurchaseRestoreState> callback);

    /**
     * True when the store can't sell here, e.g. the Amazon store on a device without it.
     */
    boolean isUnavailable();
}
