/*
 * Row for the active purchase item. It shows the title, a per-month line, the price and, when a
 * discount exists, the regular price struck through. Tapping the row starts the purchase flow
 * through the callback supplied by the view factory.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.text.OsmoIconSpanCreator;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.ui.ViewUtils;
import company.km.syncosmo.android.ui.list_components.IViewListItem;
import company.km.syncosmo.android.ui.list_components.ListItemBase;

public class ViewPurchaseItemActive
    extends ListItemBase<IModelPurchaseItem, ModelPurchaseItem>
    implements IViewPurchaseItem, IViewListItem<IModelPurchaseItem>
{
    private AppCompatTextView _txtTitle;
    private AppCompatTextView _txtText;
    private AppCompatTextView _txtPrice;
    private AppCompatTextView _txtDiscount;

    ViewPurchaseItemActive(ViewGroup parent, int res, IViewPurchaseItemCallback callback) {
        super(parent, res);
        setCallback(callback);
        initViews(getView());
    }

    @Override
    protected void loadViews(View view) {
        super.loadViews(view);

        _txtTitle = view.findViewById(R.id.txtTitle);
        _txtText = view.findViewById(R.id.txtText);
        _txtPrice = view.findViewById(R.id.txtPrice);
        _txtDiscount = view.findViewById(R.id.txtDiscount);
    }

    private void initViews(View view) {
        // Relies on loadViews having already set _txtDiscount by the time the super constructor
        // returns. The strike-through marks this field as the old price.
        _txtDiscount.setPaintFlags(_txtDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setOnClickListener((v) -> { getCallback().startPurchaseFlow(); });
    }

    @Override
    public IViewPurchaseItemCallback getCallback() {
        return (IViewPurchaseItemCallback) super.getCallback();
    }

    @Override
    protected void afterSetModel(ModelPurchaseItem model) {
        super.afterSetModel(model);
        SpannableStringBuilder ssb = new SpannableStringBuilder(model.getTitle());
        TextFormatter.format(ssb,
                OsmoIconSpanCreator.MASK_PATTERN,
                new OsmoIconSpanCreator(R.dimen.indent_16)
        );

        _txtTitle.setText(ssb, TextView.BufferType.SPANNABLE);

        // Per-month text is null for in-app items, monthly plans and hidden cases, so the line is
        // hidden there.
        String text = model.getText();
        if (text != null) {
            text += " " + ContextHelper.getString(R.string.price_per_month);
        }
        ViewUtils.setTextOrHide(_txtText, text);

        String discount = model.getDiscount();
        // With no discount, the regular price stands alone. With a discount, the discounted price
        // is the main figure and the regular price goes in the struck-through field.
        if (discount == null) {
            _txtPrice.setText(model.getPrice());
            _txtDiscount.setVisibility(View.GONE);
        } else {
            _txtPrice.setText(discount);
            ViewUtils.setTextOrHide(_txtDiscount, model.getPrice());
        }
    }

    public interface IViewPurchaseItemCallback {
        void startPurchaseFlow();
    }
}
