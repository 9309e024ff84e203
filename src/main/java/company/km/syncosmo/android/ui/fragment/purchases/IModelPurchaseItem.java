/*
 * Describes one purchasable product for the list, covering its ids, store price in micros,
 * duration, discount relative to another item, upgrade target and the tier it belongs to.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.ui.list_components.IModelBase;

public interface IModelPurchaseItem extends IModelBase {
    String getActionSubtitle();
    String getId();
    String getIdDiscount();
    String getSku();
    String getProductTypeString();
    int getDurationInMonth();
    int getDiscountInPercent(IModelPurchaseItem nonDiscountedItem);
    long getPriceAmountMicros();

    boolean isINAPP();
    boolean withOsmoRow();
    boolean isSupportUpgrade();
    Integer getUpgradeIndex();

    IModelTier getParent();
}
