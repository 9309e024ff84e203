/*
 * Builds the rows of the onboarding device lists: every create call returns a new
 * ViewOnboardDevice on the one item layout, wired to the callback given at construction, while the
 * view type comes from the model.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.view.ViewGroup;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;

/**
 * Builds the device rows of the onboarding lists; there is one row kind.
 */
public class ViewFactoryOnboardDevice implements IViewFactoryBase<IViewOnboardDevice, IModelOnboardDevice> {
    private final ViewOnboardDevice.IViewOnboardDeviceCallback _callback;

    ViewFactoryOnboardDevice(ViewOnboardDevice.IViewOnboardDeviceCallback callback) {
        _callback = callback;
    }

    @Override
    public IViewOnboardDevice create(ViewGroup parent, int viewType) {
        // viewType is not read, so whatever type a model reports, it gets this same row.
        return new ViewOnboardDevice(parent, R.layout.layout_onboard_device_item, _callback);
    }

    @Override
    public int getViewType(IModelOnboardDevice model) {
        return model.getViewType();
    }
}
