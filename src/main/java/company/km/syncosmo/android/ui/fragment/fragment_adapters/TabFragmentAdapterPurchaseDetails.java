/*
 * Knows one tag and makes a new FragmentPurchaseDealDetails for it; TabFragmentAdapterBase pushes
 * it on top and hides the tab below.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.fragment.purchases.FragmentPurchaseDealDetails;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

/**
 * The deal details over Be-a-Pro: tab "tabFragmentPurchasesDetails".
 */
public class TabFragmentAdapterPurchaseDetails extends TabFragmentAdapterBase {
    public TabFragmentAdapterPurchaseDetails(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // A null or different tag yields null, which makes pushTab return false and leave the
        // stack unchanged.
        return "tabFragmentPurchasesDetails".equals(tag) ? new FragmentPurchaseDealDetails() : null;
    }
}
