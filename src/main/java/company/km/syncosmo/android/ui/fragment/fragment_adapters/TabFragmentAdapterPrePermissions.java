/*
 * Knows one tag and makes a new FragmentPrePermission for it; the stack handling is
 * TabFragmentAdapterBase's.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.fragment.FragmentPrePermission;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

/**
 * The permissions explanation: tab "TabPrePermissions".
 */
public class TabFragmentAdapterPrePermissions extends TabFragmentAdapterBase {
    public TabFragmentAdapterPrePermissions(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // The tag starts with a capital T here; equals is case-sensitive, so "tabPrePermissions"
        // gives null.
        return "TabPrePermissions".equals(tag) ? new FragmentPrePermission() : null;
    }
}
