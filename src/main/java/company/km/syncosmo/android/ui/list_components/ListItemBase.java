package company.km.syncosmo.android.ui.list_components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Row view inflated from a layout. I is the model type of the list, M the model class this row
 * shows; afterSetModel receives the model cast to M.
 */
public abstract class ListItemBase<I, M extends I> implements IViewListItem<I> {
    private final View _view;
    private I _model;
    private Object _callback;

    /**
     * Inflates the layout into the parent's layout params without attaching it, then lets the
     * subclass look up its views.
     */
    public ListItemBase(ViewGroup parent, @LayoutRes int layoutId) {
        _view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        loadViews(_view);
    }

    protected void loadViews(View view) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setModel(I model) {
        _model = model;
        afterSetModel((M) model);
    }

    protected void afterSetModel(M model) {
    }

    public I getModel() {
        return _model;
    }

    @Override
    public View getView() {
        return _view;
    }

    public void setCallback(Object callback) {
        _callback = callback;
    }

    public Object getCallback() {
        return _callback;
    }
}
