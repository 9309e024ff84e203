package dji.bluetooth;

import android.content.Context;

import dji.bluetooth.javalib.base.BleError;
import dji.jni.CameraDevice;
import dji.jni.JNISdk;
import dji.sdk.InnerDJIBluetoothManager;
import dji.sdk.common.CallBack;
import dji.sdk.keyvalue.value.ble.BLEPeripheral;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's Bluetooth manager: DJISDKManager starts it with innerInit once the native
 * library is up and stops it on uninitialize. Started, a scan finds the stand-in camera as a
 * peripheral (its name and product type) while it is there and not connected, and a connect hands
 * the peripheral to the native library, which connects the camera and reports its product. Both
 * answer on the camera's thread.
 */
public class DJIBluetoothManager {
    private static final DJIBluetoothManager sInstance = new InnerDJIBluetoothManager();

    protected volatile Context mContext;

    public static DJIBluetoothManager getInstance() {
        return sInstance;
    }

    public void uninit() {
        mContext = null;
    }

    /**
     * Hands the peripherals found to the callback; a stopped manager finds none.
     */
    public void startScan(CallBack<List<BLEPeripheral>> callback) {
        CameraDevice.worker.execute(() -> {
            List<BLEPeripheral> found = new ArrayList<>();
            if (mContext != null && CameraDevice.isAdvertising()) {
                found.add(new BLEPeripheral(CameraDevice.BLE_NAME, CameraDevice.PRODUCT_TYPE));
            }
            callback.invoke(found);
        });
    }

    /**
     * The callback gets null once the product is reported connected, or the error when no such
     * peripheral waits to be connected.
     */
    public void connect(BLEPeripheral peripheral, CallBack<BleError> callback) {
        CameraDevice.worker.execute(() -> callback.invoke(JNISdk.connectPeripheral(peripheral.getName()) ? null
                : new BleError(BleError.BleCode.STATE, peripheral.getName() + " is not advertising")));
    }
}
