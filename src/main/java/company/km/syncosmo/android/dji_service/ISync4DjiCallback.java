/*
 * Callbacks for SDK registration, devices found, connection and disconnection, each receiving the
 * current SDK state.
 */
package company.km.syncosmo.android.dji_service;

import java.util.List;

public interface ISync4DjiCallback {
    void onSdkRegistered(DjiSdkState state);

    void onDevicesFound(DjiSdkState state, List<BluetoothDevice> devices);

    void onConnected(DjiSdkState state, Sync4DjiDeviceConnection connection);

    void onDisconnected(DjiSdkState state);
}
