/*
 * Mutable holder filled step by step through its setters. Every field starts at its default (0,
 * false or null) until its setter runs, and a setter may be called again to replace a value.
 */
package company.km.syncosmo.android.model.purchases;

/**
 * One plan: the product to buy (the discounted one when the store sells it), its prices and how
 * it is shown.
 */
public class ModelOfferBase {
    private int _trialType;
    private boolean _enabled;
    private boolean _bestValue;
    private boolean _regionOffer;
    private String _originalOfferId;
    private String _offerId;
    /**
     * Both prices are strings, so they are stored and shown as given and never computed with.
     */
    private String _oldPrice;
    private String _newPrice;

    public void setTrialType(int trialType) {
        _trialType = trialType;
    }

    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    public void setBestValue(boolean bestValue) {
        _bestValue = bestValue;
    }

    public void setRegionOffer(boolean regionOffer) {
        _regionOffer = regionOffer;
    }

    public void setOriginalOfferId(String originalOfferId) {
        _originalOfferId = originalOfferId;
    }

    public void setOfferId(String offerId) {
        _offerId = offerId;
    }

    public void setOldPrice(String oldPrice) {
        _oldPrice = oldPrice;
    }

    public void setNewPrice(String newPrice) {
        _newPrice = newPrice;
    }
}
