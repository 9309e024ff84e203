/*
 * Exposes a device entity's id, model and name, and derives the model type by looking up the model
 * string.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.help_classes.DeviceUtils;

public class DjiDevice {
    private final EntityDevice _device;

    /**
     * The entity must be non-null, since every getter reads its fields.
     */
    DjiDevice(EntityDevice device){
        _device = device;
    }

    public String getId(){
        return _device.DeviceId;
    }

    public String getModel(){
        return _device.Model;
    }

    public String getName(){
        return _device.Name;
    }

    public DeviceUtils.EDeviceModelType getModelType(){
        return DeviceUtils.EDeviceModelType.fromName(getModel());
    }
}
