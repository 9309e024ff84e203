/*
 * Knows one tag and makes a new FragmentBluetoothConnection for it; stacking, hiding and state
 * saving come from TabFragmentAdapterBase, whose pushTab returns false for other tags.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.activity.bluetooth_connection.FragmentBluetoothConnection;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

/**
 * The Bluetooth connection screen: tab "tabFragmentBluetoothConnection".
 */
public class TabFragmentAdapterBlueConnection extends TabFragmentAdapterBase {
    public TabFragmentAdapterBlueConnection(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // Matching is exact and case-sensitive; a null tag gives null rather than an exception.
        return "tabFragmentBluetoothConnection".equals(tag) ? new FragmentBluetoothConnection() : null;
    }
}
