package company.km.syncosmo.android.ui.fragment.hyperlapse;

import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;

/**
 * Builds the views of the hyperlapse frame strip for its adapter. A frame's view type may depend on
 * its position; invalidate drops what was worked out for the previous items before new ones merge.
 * The editor screen that shows the strip supplies the views.
 */
public abstract class ViewFactoryHyperlapseFrame implements IViewFactoryBase<IViewHyperlapseFrame, IModelHyperlapseFrame> {
    private AdapterHyperlapseFrame _adapter;

    void setAdapter(AdapterHyperlapseFrame adapter) {
        _adapter = adapter;
    }

    protected AdapterHyperlapseFrame getAdapter() {
        return _adapter;
    }

    public abstract int getViewType(IModelHyperlapseFrame model, int position);

    public abstract void invalidate();
}
