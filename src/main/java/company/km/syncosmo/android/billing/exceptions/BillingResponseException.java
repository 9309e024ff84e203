package company.km.syncosmo.android.billing.exceptions;

/**
 * A store answer with an error code, e.g. 2 when the service is unavailable.
 */
public class BillingResponseException extends Exception {
    public BillingResponseException(int responseCode) {
        super("Billing response " + responseCode);
    }
}
