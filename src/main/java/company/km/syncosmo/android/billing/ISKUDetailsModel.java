package company.km.syncosmo.android.billing;

/**
 * Store details of one SKU: its formatted price and the amount in micros of its currency.
 */
public interface ISKUDetailsModel {
    String getSku();

    String getPrice();

    long getPriceAmountMicros();

    String getPriceCurrencyCode();
}
