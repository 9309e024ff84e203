/*
 * Chooses between the active and plain purchase row views by view type, and the type itself comes
 * from the model.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.view.ViewGroup;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;

public class ViewFactoryPurchaseItem implements IViewFactoryBase<IViewPurchaseItem, IModelPurchaseItem> {
    private final ViewPurchaseItemActive.IViewPurchaseItemCallback _callback;

    ViewFactoryPurchaseItem(ViewPurchaseItemActive.IViewPurchaseItemCallback callback) {
        _callback = callback;
    }

    @Override
    public IViewPurchaseItem create(ViewGroup parent, int viewType) {
        // Any type other than ACTIVE_ITEM falls back to the plain row, and only the active row
        // receives the purchase callback.
        return viewType == ACTIVE_ITEM
            ? new ViewPurchaseItemActive(parent, R.layout.layout_purchase_item_active, _callback)
            : new ViewPurchaseItem(parent, R.layout.layout_purchase_item)
        ;
    }

    @Override
    public int getViewType(IModelPurchaseItem item) {
        return item.getViewType();
    }

    /**
     * Values returned by ModelPurchaseItem.getViewType, which depend on whether the item is
     * active.
     */
    static final int ACTIVE_ITEM = 1;
    static final int NORMAL_ITEM = 2;
}
