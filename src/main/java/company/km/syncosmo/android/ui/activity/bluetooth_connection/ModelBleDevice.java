/*
 * Wraps one BluetoothDevice for the device list, exposing its display text and forwarding a
 * connect request to the view model that created it.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.BluetoothDevice;
import company.km.syncosmo.android.help_classes.ContextHelper;

class ModelBleDevice implements IModelBleDevice {
    private final ViewModelBleConnection _context;
    private final BluetoothDevice _device;

    ModelBleDevice(ViewModelBleConnection context, BluetoothDevice device) {
        _context = context;
        _device = device;
    }

    @Override
    public int getViewType() {
        // Every device row reports view type 0, so the factory's single layout serves all of them.
        return 0;
    }

    CharSequence getName() { return _device.getName(); }

    /**
     * isOsmoAction is checked before isOsmoPocket; a device with neither flag gets an empty
     * subtitle.
     */
    CharSequence getModel() { return isOsmoAction() ? ContextHelper.getString(R.string.osmo_action) : _device.isOsmoPocket() ? ContextHelper.getString(R.string.osmo_pocket) : ""; }

    boolean isOsmoAction() { return _device.isOsmoAction(); }

    void connect() {
        _context.connect(_device);
    }
}
