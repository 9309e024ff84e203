/*
 * Maps three onboarding tags to new fragments for the tab stack of TabFragmentAdapterBase. Each
 * push builds a fresh fragment, so pushing the same tag twice stacks two instances.
 */
package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardDeviceDetails;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardDeviceList;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardSyncDji;

/**
 * The onboarding tabs: the device list, a supported device's details, and the Sync DJI app offer
 * for the other devices.
 */
public class TabFragmentAdapterOnboard extends TabFragmentAdapterBase {
    public TabFragmentAdapterOnboard(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase createFragment(String tag) {
        // The tag must not be null: a switch on a null String throws NullPointerException. Any
        // other unknown tag reaches default, and pushTab then returns false without touching the
        // stack.
        switch (tag) {
            case "tabFragmentOnboardDeviceList":
                return new FragmentOnboardDeviceList();
            case "tabFragmentOnboardDeviceDetails":
                return new FragmentOnboardDeviceDetails();
            case "tabFragmentOnboardDeviceOsmo":
                return new FragmentOnboardSyncDji();
            default:
                return null;
        }
    }
}
