package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import android.os.Bundle;

import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

/**
 * Host of a tab: a tab closes itself through onCloseFragment, with a result bundle or null.
 */
public interface ITabFragmentBaseCallback extends FragmentTabsBase.ISync4DjiFragmentCallback {
    void onCloseFragment(FragmentTabsBase sender, Bundle result);
}
