/*
 * Pairs the tier shown with the chosen item; getSku and getPurchaseType read through to the item
 * on every call, so it must not be null.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItem;
import company.km.syncosmo.android.ui.fragment.purchases.TierContent;

/**
 * The plan a purchase flow was started for, kept for the purchase analytics.
 */
public class PurchaseDetails {
    private final TierContent _tierContent;
    private final IModelPurchaseItem _item;

    public PurchaseDetails(TierContent tierContent, IModelPurchaseItem item) {
        _tierContent = tierContent;
        _item = item;
    }

    public TierContent getTierContent() {
        return _tierContent;
    }

    public String getSku() {
        return _item.getSku();
    }

    public EPurchaseType getPurchaseType() {
        // An item flagged in-app maps to ONE_TIME; any other item maps to SUBSCRIPTION.
        return _item.isINAPP() ? EPurchaseType.ONE_TIME : EPurchaseType.SUBSCRIPTION;
    }
}
