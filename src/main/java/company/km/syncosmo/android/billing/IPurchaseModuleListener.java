package company.km.syncosmo.android.billing;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Receives the answers of an IMarketModule.
 */
public interface IPurchaseModuleListener {
    void onReceivePurchasesActive(List<IPurchaseModel> purchaseModels);

    void onReceivePurchasesHistory(List<IPurchaseModel> purchaseModels);

    /**
     * @param model the bought purchase, null when the flow failed
     * @param errorCode the store's code; 4 means the item could not be bought
     */
    void updateFlowStatus(@Nullable IPurchaseModel model, int errorCode);
}
