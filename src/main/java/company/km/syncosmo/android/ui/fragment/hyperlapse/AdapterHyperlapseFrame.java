/*
 * Adapts hyperlapse frame models to list views through a ViewFactoryHyperlapseFrame, which is
 * given a link back to this adapter and decides each row's view type. Each merge of new items
 * first invalidates that factory.
 */
package company.km.syncosmo.android.ui.fragment.hyperlapse;

import android.view.ViewGroup;

import company.km.syncosmo.android.ui.list_adapters.AbstractSimpleAdapter;

import java.util.List;

public class AdapterHyperlapseFrame
        extends AbstractSimpleAdapter<IViewHyperlapseFrame, ViewFactoryHyperlapseFrame, IModelHyperlapseFrame> {


    AdapterHyperlapseFrame(final ViewFactoryHyperlapseFrame factory) {
        super(factory, 500);
        // Hands the factory this adapter after the base constructor has run.
        factory.setAdapter(this);
    }

    @Override
    protected IViewHyperlapseFrame createUnsupportedView(final ViewGroup parent) {
        //TODO create some placeholder view here
        return null;
    }

    @Override
    public int getItemViewType(final int position) {
        // The view type depends on both the item and its position.
        return getFactory().getViewType(getItem(position), position);
    }

    @Override
    public <V extends IModelHyperlapseFrame> void mergeItems(final List<V> newItems) {
        // The factory is invalidated before the base merge runs.
        getFactory().invalidate();
        super.mergeItems(newItems);
    }
}
