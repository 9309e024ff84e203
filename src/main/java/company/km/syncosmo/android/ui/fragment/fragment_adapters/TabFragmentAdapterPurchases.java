/*
 * Maps two purchase tags to new fragments for the stack of TabFragmentAdapterBase;
 * DialogFragmentPurchases uses this adapter and pushes "tabFragmentBeAPro" when it starts without
 * saved state.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.purchases.FragmentBeAPro;
import company.km.syncosmo.android.ui.fragment.purchases.FragmentTrialWelcome;

/**
 * The purchase screens: Be-a-Pro ("tabFragmentBeAPro") and the trial welcome
 * ("tabFragmentTrialWelcome").
 */
public class TabFragmentAdapterPurchases extends TabFragmentAdapterBase {
    public TabFragmentAdapterPurchases(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // A null tag makes this String switch throw NullPointerException; other unknown tags fall
        // to default and return null, so pushTab returns false.
        switch (tag) {
            case "tabFragmentBeAPro":
                return new FragmentBeAPro();
            case "tabFragmentTrialWelcome":
                return new FragmentTrialWelcome();
            default:
                return null;
        }
    }
}
