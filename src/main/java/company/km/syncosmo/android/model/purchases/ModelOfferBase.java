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
    private String _oldPrice;
    private String _newPrice;

    public int getTrialType() {
        return _trialType;
    }

    public void setTrialType(int trialType) {
        _trialType = trialType;
    }

    public boolean isEnabled() {
        return _enabled;
    }

    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    public boolean isBestValue() {
        return _bestValue;
    }

    public void setBestValue(boolean bestValue) {
        _bestValue = bestValue;
    }

    public boolean isRegionOffer() {
        return _regionOffer;
    }

    public void setRegionOffer(boolean regionOffer) {
        _regionOffer = regionOffer;
    }

    public String getOriginalOfferId() {
        return _originalOfferId;
    }

    public void setOriginalOfferId(String originalOfferId) {
        _originalOfferId = originalOfferId;
    }

    /**
     * The discounted product when the store sells it, else the original one.
     */
    public String getOfferId() {
        return _offerId == null ? _originalOfferId : _offerId;
    }

    public void setOfferId(String offerId) {
        _offerId = offerId;
    }

    public String getOldPrice() {
        return _oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        _oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return _newPrice;
    }

    public void setNewPrice(String newPrice) {
        _newPrice = newPrice;
    }
}
