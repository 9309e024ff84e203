package dji.bluetooth;

import android.content.Context;

import dji.sdk.InnerDJIBluetoothManager;

/**
 * Stand-in for the SDK's Bluetooth manager: DJISDKManager starts it with innerInit once the native
 * library is up and stops it on uninitialize. The stand-in camera connects without Bluetooth.
 */
public class DJIBluetoothManager {
    private static final DJIBluetoothManager sInstance = new InnerDJIBluetoothManager();

    protected Context mContext;

    public static DJIBluetoothManager getInstance() {
        return sInstance;
    }

    public void uninit() {
        mContext = null;
    }
}
