package company.km.syncosmo.android.billing;

import android.content.Context;

/**
 * Stand-in for the Google Play Billing store (see MarketModuleStandIn): answers unpaid.
 */
class MarketModuleGoogle extends MarketModuleStandIn {
    MarketModuleGoogle(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isUnavailable() {
        return false;
    }
}
