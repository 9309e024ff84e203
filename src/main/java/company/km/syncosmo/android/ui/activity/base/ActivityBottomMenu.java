/*
 * Builds the content view for a bottom-sheet menu by inflating a layout, setting its title and
 * adding one clickable 60 dp text row per item to the buttons container. A tapped row runs its
 * item's action, if it has one, and then calls the supplied callback's close, so the host decides
 * how the menu goes away. The constructor runs loadControls before initControls because
 * initControls writes to the views that loadControls looks up.
 */
package company.km.syncosmo.android.ui.activity.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.DeviceUtils;

import java.util.List;

public class ActivityBottomMenu {
    private final Context _context;

    private LinearLayout _buttonsRoot;
    private final View _rootView;

    private final List<BottomMenuItem> _items;

    private final IActivityBottomMenuCallback _callback;

    /**
     * Row height in pixels, converted once from 60 dp and cast to int for each row's layout
     * params, so any fraction is dropped.
     */
    private final float _itemHeight;

    private TextView _title;


    @SuppressLint("InflateParams")
    public ActivityBottomMenu(Context context, String title, List<BottomMenuItem> items, IActivityBottomMenuCallback callback) {
        _context = context;
        _items = items;
        _callback = callback;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view has no parent layout params until the host attaches
        // it; the lint suppression covers this.
        _rootView = inflater.inflate(R.layout.controller_hyperlapse_done_menu, null, false);
        _itemHeight = DeviceUtils.convertDpToPx(60);

        loadControls(_rootView);

        initControls(_rootView, title, items);
    }


    private void loadControls(View rootView) {
        // Reads from the _rootView field rather than the parameter; the constructor assigns that
        // field before calling this.
        _buttonsRoot = _rootView.findViewById(R.id.buttonsRoot);
        _title = _rootView.findViewById(R.id.title);
    }


    /**
     * Appends one row below any rows already present, so rows appear in call order.
     */
    void addItem(BottomMenuItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) _itemHeight);
        Context context = _buttonsRoot.getContext();

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The item's action runs before close; an item with a null action still closes the menu
        // when tapped.
        layout.setOnClickListener(view -> {
            if (item.getCallback() != null) {
                item.getCallback().run();
            }
            // _callback must not be null, or every tap throws a NullPointerException after the
            // item's action has run.
            _callback.close();
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(context);
        textView.setLayoutParams(lp);
        textView.setTextSize(16);
        textView.setTextColor(ContextHelper.getColor(R.color.bottom_menu_item_color));
        textView.setText(item.getTitle());

        layout.addView(textView);

        _buttonsRoot.addView(layout);
    }


    private void initControls(View rootView, String title, List<BottomMenuItem> items) {
        _title.setText(title);

        // Clears any rows that came from the layout file, so the menu shows only the given items.
        _buttonsRoot.removeAllViews();

        // Iterates the _items field; the constructor stores the same list it passes as items.
        for (BottomMenuItem item : _items) {
            addItem(item);
        }
    }


    public View getView() {
        return _rootView;
    }


    public Context getContext() {
        return _context;
    }


    /**
     * Implemented by the host to take the menu off screen after a row is tapped.
     */
    public interface IActivityBottomMenuCallback {
        void close();
    }
}
