package company.km.syncosmo.android.billing;

/**
 * A purchase as the store reports it.
 */
public interface IPurchaseModel {
    String getSku();

    long getPurchaseTimeInMillis();

    boolean isAutoRenew();
}
