package dji.sdk;

import android.content.Context;

import dji.bluetooth.DJIBluetoothManager;

/**
 * Stand-in for the SDK side of the Bluetooth manager, started by DJISDKManager.
 */
public class InnerDJIBluetoothManager extends DJIBluetoothManager {
    public void innerInit(Context context) {
        mContext = context.getApplicationContext();
    }
}
