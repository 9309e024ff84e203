/*
 * Plain, non-selected row for a purchase item. It shows the title followed by the current price,
 * and selects the item when tapped.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.text.OsmoIconSpanCreator;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.ui.list_components.IViewListItem;
import company.km.syncosmo.android.ui.list_components.ListItemBase;

public class ViewPurchaseItem extends ListItemBase<IModelPurchaseItem, ModelPurchaseItem> implements IViewPurchaseItem, IViewListItem<IModelPurchaseItem> {
    private AppCompatTextView _txtTitle;

    ViewPurchaseItem(ViewGroup parent, int res) {
        super(parent, res);
        initViews(getView());
    }

    @Override
    protected void loadViews(View view) {
        super.loadViews(view);
        _txtTitle = view.findViewById(R.id.txtTitle);
    }

    private void initViews(View view) {
        // Selection goes through the model to its shared context, which can then make this item
        // active and switch it to the active layout.
        view.setOnClickListener((v) -> { ((ModelPurchaseItem) getModel()).select(); });
    }

    @Override
    protected void afterSetModel(ModelPurchaseItem model) {
        super.afterSetModel(model);

        CharSequence title = model.getTitle();
        // Builds the title followed by ": " and then the discount price when one exists, or the
        // regular price otherwise.
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        ssb.append(": ");
        String discount = model.getDiscount();
        ssb.append(discount == null ? model.getPrice() : discount);

        // Applies OsmoIconSpanCreator spans to any text matching its mask pattern, passing the
        // indent_16 dimension.
        TextFormatter.format(ssb,
                OsmoIconSpanCreator.MASK_PATTERN,
                new OsmoIconSpanCreator(R.dimen.indent_16)
        );

        _txtTitle.setText(ssb, TextView.BufferType.SPANNABLE);
    }
}
