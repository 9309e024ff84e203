package company.km.syncosmo.android.billing;

/**
 * An owned purchase with the product line its SKU belongs to.
 */
public class ProductModel {
    /**
     * A product line: the SKU part that names it, its active and history flags, and its length in
     * months (-1 for a one-time purchase).
     */
    public static class Info {
        public final String Mask;
        public final int ActiveType;
        public final int InactiveType;
        public final int DurationInMonth;

        public Info(String mask, int activeType, int inactiveType, int durationInMonth) {
            Mask = mask;
            ActiveType = activeType;
            InactiveType = inactiveType;
            DurationInMonth = durationInMonth;
        }
    }

    private final IPurchaseModel _purchase;
    private final Info _info;

    public ProductModel(IPurchaseModel purchase, Info info) {
        _purchase = purchase;
        _info = info;
    }

    public String getId() {
        return _purchase.getSku();
    }

    public String getMask() {
        return _info.Mask;
    }

    public boolean isSubscription() {
        return _info.DurationInMonth > 0;
    }

    public long getPurchaseTimeInMillis() {
        return _purchase.getPurchaseTimeInMillis();
    }

    public int getDurationInMonth() {
        return _info.DurationInMonth;
    }

    public boolean isAutoRenew() {
        return _purchase.isAutoRenew();
    }
}
