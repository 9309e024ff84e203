/*
 * Groups one tier's purchase items and tracks which of them is current. setCurrent accepts only
 * items that are in this tier's list, and getProductToUpgrade uses the current item's upgrade
 * index to pick another item from the same list.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.remote_configs.IModelTier;

import java.util.List;

public class TierContent {
    private final List<ModelPurchaseItem> _items;
    private final IModelTier _tier;
    private IModelPurchaseItem _current;

    public TierContent(IModelTier tier, List<ModelPurchaseItem> items) {
        _tier = tier;
        _items = items;
    }

    public IModelTier getTier() {
        return _tier;
    }

    public List<ModelPurchaseItem> getItems() {
        return _items;
    }

    public IModelPurchaseItem getCurrent() {
        return _current;
    }

    /**
     * Returns false when the item is already current or is not in this tier's list. The item
     * passed in is stored, not the matched list element, and a null item throws
     * NullPointerException.
     */
    public boolean setCurrent(IModelPurchaseItem item) {
        if (item.equals(_current)) {
            return false;
        }

        ModelPurchaseItem purchaseItem = Functions.find(_items, (it) -> it.equals(item));
        if (purchaseItem != null) {
            _current = item;
            return true;
        }

        return false;
    }

    /**
     * The upgrade index is a position in this tier's items. For example, index 2 with three items
     * returns the third one, while a null, negative or out-of-range index returns null.
     */
    IModelPurchaseItem getProductToUpgrade() {
        IModelPurchaseItem c = getCurrent();
        List<ModelPurchaseItem> items = getItems();
        if (c != null && c.isSupportUpgrade()) {
            Integer upgradeIndex = c.getUpgradeIndex();
            if (upgradeIndex != null && upgradeIndex >= 0 && upgradeIndex < items.size()) {
                return items.get(upgradeIndex);
            }
        }

        return null;
    }

    public boolean isCustomRegion() {
        return _tier.isCustomRegion();
    }

    public String getRemoteConfigMarker() {
        return getTier().getRemoteConfigMarker();
    }
}
