package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.remote_configs.IPromoTierRequest;

/**
 * A promo code to apply, with how long the promo tier may last (null or 0: until the promo ends),
 * and whether the user typed it.
 */
public class PromoTierArgs implements IPromoTierRequest {
    private final String _code;
    private final Integer _lifeTimeInMinutes;
    private boolean _manual;

    public PromoTierArgs(String code, Integer lifeTimeInMinutes) {
        _code = code;
        _lifeTimeInMinutes = lifeTimeInMinutes;
    }

    public PromoTierArgs manual(boolean manual) {
        _manual = manual;
        return this;
    }

    public boolean isManual() {
        return _manual;
    }

    @Override
    public String getCode() {
        return _code;
    }

    @Override
    public int getLifeTimeInMinutes() {
        return _lifeTimeInMinutes == null ? 0 : _lifeTimeInMinutes;
    }
}
