/*
 * Knows one tag and makes a new DialogFragmentActionProgress for it; TabFragmentAdapterBase keeps
 * the stack, and its pushTab returns false for any other tag.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.fragment.DialogFragmentActionProgress;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

/**
 * The progress of a long operation over the main screen: tab "tabFragmentActionProgress".
 */
public class TabFragmentAdapterActionProgress extends TabFragmentAdapterBase {
    public TabFragmentAdapterActionProgress(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // Calling equals on the constant means a null tag simply yields null instead of throwing.
        return "tabFragmentActionProgress".equals(tag) ? new DialogFragmentActionProgress() : null;
    }
}
