package company.km.syncosmo.android.billing;

import android.content.Context;

/**
 * Stand-in for the Amazon In-App Purchasing store (see MarketModuleStandIn): answers unpaid. It
 * sells only when the app came from the Amazon store.
 */
class MarketModuleAmazon extends MarketModuleStandIn {
    private final boolean _isAmazonMarket;

    MarketModuleAmazon(Context context, boolean isAmazonMarket) {
        super(context);
        _isAmazonMarket = isAmazonMarket;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isUnavailable() {
        return !_isAmazonMarket;
    }
}
