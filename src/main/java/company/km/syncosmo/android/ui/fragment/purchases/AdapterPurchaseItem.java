package company.km.syncosmo.android.ui.fragment.purchases;

import android.view.ViewGroup;

import company.km.syncosmo.android.ui.list_adapters.AbstractSimpleAdapter;

/**
 * Adapter for the plans of Be-a-Pro: the selected plan as an active row, the others as plain rows.
 */
public class AdapterPurchaseItem extends AbstractSimpleAdapter<IViewPurchaseItem, ViewFactoryPurchaseItem, IModelPurchaseItem> {
    AdapterPurchaseItem(ViewFactoryPurchaseItem factory) {
        super(factory, 5);
    }

    @Override
    protected IViewPurchaseItem createUnsupportedView(ViewGroup parent) {
        // ViewFactoryPurchaseItem builds a row for every view type.
        return null;
    }
}
