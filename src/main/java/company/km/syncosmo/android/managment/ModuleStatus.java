package company.km.syncosmo.android.managment;

/**
 * A ready module and its data: the IPurchaseStatus for BILLING, the IRemoteConfig for
 * CONFIGURATION, the device list for DJI_DEVICES.
 */
public class ModuleStatus {
    private final Object _data;

    public ModuleStatus(Object data) {
        _data = data;
    }

    public Object getData() {
        return _data;
    }
}
