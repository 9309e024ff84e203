package company.km.syncosmo.android.help_classes;

import android.os.Bundle;

import company.km.syncosmo.android.remote_configs.EPromoCodeStatus;

/**
 * The answer to a promo code check, with the bundle the caller passed along.
 */
public class TierStatus {
    private final String _code;
    private final EPromoCodeStatus _status;
    private final Bundle _bundle;

    public TierStatus(String code, EPromoCodeStatus status, Bundle bundle) {
        _code = code;
        _status = status;
        _bundle = bundle;
    }

    public String getCode() {
        return _code;
    }

    public EPromoCodeStatus getStatus() {
        return _status;
    }

    public Bundle getBundle() {
        return _bundle;
    }
}
