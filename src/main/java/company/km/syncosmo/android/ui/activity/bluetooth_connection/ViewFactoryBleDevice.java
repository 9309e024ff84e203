/*
 * Builds every row from one layout whatever the view type, and takes the type from the model,
 * which is 0 for a ModelBleDevice.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.list_components.IViewFactoryBase;

public class ViewFactoryBleDevice implements IViewFactoryBase<IViewBleDevice, IModelBleDevice> {
    @Override
    public IViewBleDevice create(android.view.ViewGroup parent, int viewType) {
        return new ViewBleDevice(parent, R.layout.layout_ble_device_item);
    }

    @Override
    public int getViewType(IModelBleDevice model) {
        return model.getViewType();
    }
}
