/*
 * List row that shows a DjiDevice: id and name are read from the device on each call, not copied.
 */
package company.km.syncosmo.android.model.referrals;

import company.km.syncosmo.android.dji_service.DjiDevice;
import company.km.syncosmo.android.ui.list_components.referrals.IModelMainDevice;

/**
 * A known device as a row of the settings device list.
 */
public class ModelItemMainDevice implements IModelMainDevice {
    private final DjiDevice _device;

    public ModelItemMainDevice(DjiDevice device) {
        _device = device;
    }

    @Override
    public int getViewType() {
        // Constant 0 for every row of this kind, whatever the device.
        return 0;
    }

    @Override
    public String getId() {
        return _device.getId();
    }

    @Override
    public String getName() {
        return _device.getName();
    }
}
