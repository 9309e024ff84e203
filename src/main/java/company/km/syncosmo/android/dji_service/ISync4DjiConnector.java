/*
 * Connector that initializes, connects with or without a specific Bluetooth device, and exposes
 * connection, SDK and scan state.
 */
package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;

public interface ISync4DjiConnector {
    boolean isDeviceConnected();

    Sync4DjiDeviceConnection get();

    DjiSdkState getSdkState();

    LiveData<BlueScanState> getLiveBleScan();

    void init();

    void tryConnect();

    void tryConnect(BluetoothDevice device);
}
