package company.km.syncosmo.android.ui.list_adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.ui.list_components.IModelBase;
import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;
import company.km.syncosmo.android.ui.list_components.IViewListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. The factory builds a row view per view type; a view
 * type the factory can't build gets createUnsupportedView.
 */
public abstract class AbstractSimpleAdapter<V extends IViewListItem<M>, F extends IViewFactoryBase<V, M>, M extends IModelBase>
        extends RecyclerView.Adapter<AbstractSimpleAdapter.ViewHolder<V>> {
    private final F _factory;
    private final ArrayList<M> _items;

    /**
     * capacity is the expected number of items, the initial size of the item list.
     */
    public AbstractSimpleAdapter(F factory, int capacity) {
        _factory = factory;
        _items = new ArrayList<>(capacity);
    }

    protected abstract V createUnsupportedView(ViewGroup parent);

    public F getFactory() {
        return _factory;
    }

    public M getItem(int position) {
        return _items.get(position);
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return _factory.getViewType(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V view = _factory.create(parent, viewType);
        if (view == null)
            view = createUnsupportedView(parent);
        return new ViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<V> holder, int position) {
        holder.Item.setModel(getItem(position));
    }

    /**
     * Replaces the items with the new list; null empties the list.
     */
    public <X extends M> void mergeItems(List<X> items) {
        _items.clear();
        if (items != null)
            _items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Rebinds count rows from position from; the payload is handed to the RecyclerView.
     */
    public void updateRange(int from, int count, Object payload) {
        notifyItemRangeChanged(from, count, payload);
    }

    /**
     * Holds the row view that the factory built.
     */
    public static class ViewHolder<V extends IViewListItem<?>> extends RecyclerView.ViewHolder {
        public final V Item;

        ViewHolder(V item) {
            super(item.getView());
            Item = item;
        }
    }
}
