/*
 * Adapts option models to option views through any IViewFactoryBase over those types, with the
 * factory choosing each row's view type.
 */
package company.km.syncosmo.android.ui.fragment.hyperlapse;

import android.view.ViewGroup;

import company.km.syncosmo.android.ui.list_adapters.AbstractSimpleAdapter;
import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;

public class AdapterOptions extends
        AbstractSimpleAdapter<IViewOptionBase, IViewFactoryBase<IViewOptionBase, IModelOptionBase>, IModelOptionBase> {

    public AdapterOptions(IViewFactoryBase<IViewOptionBase, IModelOptionBase> factory) {
        super(factory, 10);
    }

    @Override
    protected IViewOptionBase createUnsupportedView(ViewGroup parent) {
        //TODO create some placeholder view here
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the frame adapter, only the item from getItem is passed, so the type does not
        // depend on position.
        return getFactory().getViewType(getItem(position));
    }
}
