package company.km.syncosmo.android.ui.list_components;

import android.view.View;

/**
 * Row view of a list, bound to one model at a time.
 */
public interface IViewListItem<M> {
    View getView();

    void setModel(M model);
}
