/*
 * Wraps one remote-config purchase entry together with the store details fetched for its product
 * ids, and derives what the purchase list shows. Store details arrive through addInfo and are kept
 * in a map keyed by lower-cased SKU, so lookups ignore case. When the entry has a discount product
 * id, that id drives the per-month text, the micros price and the SKU, while the plain id still
 * supplies the regular price. The view type and selection both go through the shared context,
 * which decides which item is active.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import company.km.syncosmo.android.billing.ISKUDetailsModel;
import company.km.syncosmo.android.help_classes.AppLocaleManager;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.remote_config.PurchaseItem;
import company.km.syncosmo.android.remote_configs.IModelTier;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ModelPurchaseItem implements IModelPurchaseItem {
    private final PurchaseItem _item;
    private final Map<String, ISKUDetailsModel> _marketInfo;
    private final IModelPurchaseItemContext _context;
    private final IModelTier _parent;

    public ModelPurchaseItem(IModelPurchaseItemContext context, IModelTier parent, PurchaseItem item) {
        _context = context;
        _item = item;
        _marketInfo = new HashMap<>();
        _parent = parent;
    }

    @Override
    public int getViewType() {
        // The active item is drawn with the richer layout, so changing the selection in the
        // context changes this item's view type.
        return _context.isActive(this)
            ? ViewFactoryPurchaseItem.ACTIVE_ITEM
            : ViewFactoryPurchaseItem.NORMAL_ITEM
        ;
    }

    String getPrice() {
        ISKUDetailsModel details = getDetails(_item.getProductId());
        // Returns an empty string, not null, when no details exist, so views can show it directly.
        return details == null ? "" : details.getPrice();
    }

    String getDiscount() {
        ISKUDetailsModel details = getDetails(_item.getProductDiscountId());
        // Returns null when there is no discount id or no details for it, and views use that null
        // to decide whether a discount is shown.
        return details == null ? null : details.getPrice();
    }

    /**
     * Prefers the discount product's details whenever a discount id is set.
     */
    private ISKUDetailsModel getDetails() {
        return getDetails(getProductId());
    }
    private ISKUDetailsModel getDetails(String productId) {
        return StringHelper.isEmpty(productId) ? null : _marketInfo.get(productId.toLowerCase(Locale.US));
    }


    private boolean withDiscount() {
        return !StringHelper.isEmpty(_item.getProductDiscountId());
    }

    private String getProductId() {
        return withDiscount() ? _item.getProductDiscountId() : _item.getProductId();
    }

    public boolean contains(String sku) {
        // Matches either the regular or the discount id, ignoring case. A null SKU never matches.
        return sku != null && (_item.getProductId().equalsIgnoreCase(sku) || sku.equalsIgnoreCase(_item.getProductDiscountId()));
    }

    public void addInfo(ISKUDetailsModel details) {
        _marketInfo.put(details.getSku().toLowerCase(Locale.US), details);
    }

    public boolean isValid() {
        // Valid once at least one store detail has been added.
        return !_marketInfo.isEmpty();
    }

    @Override
    public String getActionSubtitle() {
        return TextFormatter.getLocalizedText(_item.getActionSubtitle());
    }

    void select() {
        _context.select(this);
    }

    CharSequence getTitle() {
        return TextFormatter.getLocalizedText(_item.getTitle());
    }

    /**
     * Builds the per-month price text. It returns null for in-app items, one-month subscriptions,
     * a non-zero hide flag, missing details, a zero price, an empty price string, or any
     * exception, such as an unknown currency code. For example, 12 months at 120_000_000 micros
     * gives 10_000_000 micros per month, which is formatted as 10 in the item's currency using the
     * system locale.
     */
    String getText() {
        if (isINAPP() || _item.getSubscriptionPeriod() == 1) {
            return null;
        }

        Integer hideMonthlyInfo = _item.getHideMonthlyInfo();
        if (hideMonthlyInfo != null && hideMonthlyInfo != 0) {
            return null;
        }

        int subscriptionPeriod = _item.getSubscriptionPeriod();
        ISKUDetailsModel details = getDetails();
        if (details != null) {
            try {
                long priceAmountMicros = details.getPriceAmountMicros();
                if (priceAmountMicros > 0) {
                    String price = details.getPrice();
                    if (price != null && price.length() > 0) {
                        float pricePerMonth = (float) ((double) (priceAmountMicros / subscriptionPeriod));
                        Currency currency = Currency.getInstance(details.getPriceCurrencyCode());
                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(AppLocaleManager.getSystemLocale());
                        numberFormat.setCurrency(currency);
                        return numberFormat.format(pricePerMonth / 1_000_000.0f);
                    }
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        return null;
    }

    @Override
    public boolean isINAPP() {
        return _item.isType(1);
    }

    @Override
    public boolean withOsmoRow() {
        return _item.getShowOsmoRow() == 1;
    }

    @Override
    public boolean isSupportUpgrade() {
        Integer hideYearlyUpgrade = _item.getHideYearlyUpgrade();
        // A missing or zero hide flag means an upgrade is offered.
        return hideYearlyUpgrade == null || hideYearlyUpgrade == 0;
    }

    @Override
    public Integer getUpgradeIndex() {
        return _item.getUpgradeIndex();
    }

    @Override
    public long getPriceAmountMicros() {
        ISKUDetailsModel details = getDetails();
        return details == null ? 0 : details.getPriceAmountMicros();
    }

    @Override
    public int getDiscountInPercent(IModelPurchaseItem nonDiscountedItem) {
        // Compares monthly prices. For example, a discounted item at 60_000_000 micros over 12
        // months costs 5_000_000 a month, and against a 10_000_000 monthly plain item this gives 1
        // - 0.5 = 0.5, which becomes 50 percent after truncation to int.
        double price = getPricePerMonth(this);
        double nonDiscountedPrice = getPricePerMonth(nonDiscountedItem);
        double discount = 1d - price / nonDiscountedPrice;
        discount *= 100.0;
        return (int) discount;
    }

    @Override
    public String getId() {
        return _item.getProductId();
    }

    @Override
    public String getIdDiscount() {
        return _item.getProductDiscountId();
    }

    @Override
    public String getSku() {
        return getDetails().getSku();
    }

    @Override
    public int getDurationInMonth() {
        // In-app items report -1 so they have no monthly duration.
        return isINAPP() ? -1 : _item.getSubscriptionPeriod();
    }

    private static double getPricePerMonth(IModelPurchaseItem item) {
        return (double)item.getPriceAmountMicros() / (double)item.getDurationInMonth();
    }


    @Override
    public String getProductTypeString() {
        // Gives "OT" for in-app items and otherwise the month count with an "m" suffix, such as
        // "12m".
        return isINAPP() ? "OT" : String.format(Locale.US, "%dm", getDurationInMonth());
    }

    @Override
    public IModelTier getParent() {
        return _parent;
    }
}
