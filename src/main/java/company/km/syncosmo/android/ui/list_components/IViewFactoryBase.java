package company.km.syncosmo.android.ui.list_components;

import android.view.ViewGroup;

/**
 * Builds the row view for a view type, and tells the view type of a model.
 */
public interface IViewFactoryBase<V, M> {
    V create(ViewGroup parent, int viewType);

    int getViewType(M model);
}
