/*
 * Shows a config's asset cards in a ViewPager2 whose inner adapter reads the shared _items list.
 * setupAssets swaps in a config, copies its items and keeps the card index. saveState and
 * restoreState carry that index through a Bundle, and showCurrent clamps it to the list size. A
 * click on a bound card passes its item to the callback set through setParentCallback, if there is
 * one.
 */
package company.km.syncosmo.android.ui.controller.purchases;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.model.remote_config.BeAProAssetConfigItem;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset cards (image, title, text) of a config, one at a time in a pager. A tap on a card goes
 * to the parent callback. The current card survives recreation through saveState/restoreState.
 */
public class PurchaseAssetsRootView extends FrameLayout {
    private static final String STATE_CURRENT_INDEX = "assets_current_index";

    public interface ICallbacks {
        void didClicked(BeAProAssetConfigItem asset);
    }

    private final ViewPager2 _pager;
    private final List<BeAProAssetConfigItem> _items = new ArrayList<>();
    private BeAProAssetsConfig _config;
    private ICallbacks _parentCallback;
    /**
     * The wanted card index; it may exceed the list size, because showCurrent clamps it when
     * applying it.
     */
    private int _currentIndex;
    /**
     * Set by shouldResetAssets so that a config with the same reference is rebuilt once; the next
     * setupAssets clears it.
     */
    private boolean _resetAssets;

    public PurchaseAssetsRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _pager = new ViewPager2(context);
        _pager.setAdapter(new CardsAdapter());
        addView(_pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setParentCallback(ICallbacks callback) {
        _parentCallback = callback;
    }

    public BeAProAssetsConfig getConfig() {
        return _config;
    }

    public void saveState(Bundle state) {
        // Before any config the pager has no cards and reports 0, so the index kept from
        // restoreState is saved instead.
        state.putInt(STATE_CURRENT_INDEX, _config == null ? _currentIndex : _pager.getCurrentItem());
    }

    /**
     * The card to show; it applies to the cards shown now and to the next setupAssets.
     */
    public void restoreState(Bundle state) {
        // With no saved key, the first card is shown.
        _currentIndex = state.getInt(STATE_CURRENT_INDEX, 0);
        if (_config != null)
            showCurrent();
    }

    /**
     * The next setupAssets builds the cards again even for the config shown now.
     */
    public void shouldResetAssets() {
        _resetAssets = true;
    }

    /**
     * Shows the config's cards at the current card, the last one when there are fewer.
     */
    public void setupAssets(BeAProAssetsConfig config) {
        // The check compares references, so an equal config held in a new object is still rebuilt.
        if (config == _config && !_resetAssets)
            return;
        // Keeps the old config's card position. For example, index 3 stays 3, or becomes 1 if the
        // new config has two cards.
        if (_config != null)
            _currentIndex = _pager.getCurrentItem();
        _resetAssets = false;
        _config = config;

        _items.clear();
        // A null config, or one without items, leaves the pager empty.
        if (config != null && config.getItems() != null)
            _items.addAll(config.getItems());
        // The whole set is refreshed because the old and new lists may differ in any way.
        _pager.getAdapter().notifyDataSetChanged();
        showCurrent();
    }

    private void showCurrent() {
        // With no items there is no page to select. Otherwise index 5 with 3 items selects index
        // 2, and false skips the scroll animation.
        if (!_items.isEmpty())
            _pager.setCurrentItem(Math.min(_currentIndex, _items.size() - 1), false);
    }

    private class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_purchase_asset_item, parent, false);
            // An anonymous holder is enough, because binding looks up the views each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BeAProAssetConfigItem item = _items.get(position);
            final View view = holder.itemView;
            ((TextView) view.findViewById(R.id.txtTitle)).setText(TextFormatter.getLocalizedText(item.getTitle()));
            ((TextView) view.findViewById(R.id.txtText)).setText(TextFormatter.getLocalizedText(item.getDescription()));

            ImageView image = view.findViewById(R.id.img);
            // On a recycled view, clearing cancels any earlier Glide load before the placeholder
            // is set, so another card's image cannot arrive here later.
            if (StringHelper.isEmpty(item.getImage())) {
                Glide.with(image).clear(image);
                image.setImageResource(R.drawable.pic_asset_placeholder);
            } else
                Glide.with(image).load(item.getImage()).placeholder(R.drawable.pic_asset_placeholder).into(image);

            // The listener captures this position's item and reads the callback only on click, so
            // a callback set after binding still receives the tap.
            view.setOnClickListener(v -> {
                if (_parentCallback != null)
                    _parentCallback.didClicked(item);
            });
        }

        @Override
        public int getItemCount() {
            return _items.size();
        }
    }
}
