/*
 * Result of loading one offer. The Offer is fixed at construction, while the monthly, yearly and
 * one-time plans and the error are filled later through setters and stay null until then.
 */
package company.km.syncosmo.android.model.purchases;

import company.km.syncosmo.android.model.remote_config.Offer;

/**
 * The plans of one offer with their store prices, or the error that stopped filling them.
 */
public class ModelOffers {
    private final Offer _currentOffer;
    private ModelOfferRegular _oneMonthOffer;
    private ModelOfferRegular _yearOffer;
    private ModelOfferBase _oneTimeOffer;
    private Exception _error;

    public ModelOffers(Offer currentOffer) {
        _currentOffer = currentOffer;
    }

    public Offer getCurrentOffer() {
        return _currentOffer;
    }

    public void setOneMonthOffer(ModelOfferRegular oneMonthOffer) {
        _oneMonthOffer = oneMonthOffer;
    }

    public void setYearOffer(ModelOfferRegular yearOffer) {
        _yearOffer = yearOffer;
    }

    public void setOneTimeOffer(ModelOfferBase oneTimeOffer) {
        _oneTimeOffer = oneTimeOffer;
    }

    /**
     * Setting an error clears no plan, so a caller can see an error next to plans already set.
     */
    public void setError(Exception error) {
        _error = error;
    }
}
