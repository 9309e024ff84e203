/*
 * List adapter for onboarding device items, built on the simple adapter base with the given view
 * factory; the constructor passes 5 to the base unchanged.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.view.ViewGroup;

import company.km.syncosmo.android.ui.list_adapters.AbstractSimpleAdapter;

import java.util.List;

public class AdapterOnboardDevice extends AbstractSimpleAdapter<IViewOnboardDevice, ViewFactoryOnboardDevice, IModelOnboardDevice> {
    AdapterOnboardDevice(ViewFactoryOnboardDevice viewFactory) {
        super(viewFactory, 5);
    }

    @Override
    protected IViewOnboardDevice createUnsupportedView(ViewGroup parent) {
        // No fallback view is created for unsupported view types.
        return null;
    }

    @Override
    public <V extends IModelOnboardDevice> void mergeItems(List<V> newList) {
        super.mergeItems(newList);
    }
}
