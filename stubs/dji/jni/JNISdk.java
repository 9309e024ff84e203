package dji.jni;

import dji.jni.callback.JNIProductConnectionCallback;
import dji.jni.value.InitializeInfo;
import dji.sdk.common.CallBack;
import dji.sdk.handler.Network.INetworkHandler;
import dji.sdk.keyvalue.key.DJIBleKey;
import dji.sdk.keyvalue.value.common.StringMsg;

/**
 * Stand-in for the SDK's native library entry: initialize connects the stand-in camera and reports
 * its product (unless the camera waits for a Bluetooth connect, see CameraDevice), as a Bluetooth
 * connect of its peripheral does; uninitialize disconnects it. The library keeps the app's network handler for its
 * own requests (activation asks it whether the phone is online). The stand-in camera streams no
 * audio, so an audio observer hears nothing.
 */
public class JNISdk {
    private static volatile INetworkHandler sNetworkHandler;
    private static volatile JNIProductConnectionCallback sProductCallback;

    /**
     * Fails without an app id. Otherwise the camera connects on its own thread and reports the
     * product there.
     */
    public static boolean initialize(InitializeInfo info, JNIProductConnectionCallback callback) {
        if (info.getAppId() == null || info.getAppId().isEmpty()) {
            return false;
        }
        sProductCallback = callback;
        CameraDevice.worker.execute(() -> {
            if (!CameraDevice.connectsAtInitialize()) {
                return;
            }
            CameraDevice.connect();
            if (callback != null) {
                callback.onProductConnected(CameraDevice.PRODUCT_ID, "");
            }
        });
        return true;
    }

    /**
     * Connects the camera that advertises under the name, keeping the name as its BLE peripheral
     * name, and reports its product; false when the library is not initialized or no such camera
     * waits. Runs on the camera's thread.
     */
    public static boolean connectPeripheral(String name) {
        JNIProductConnectionCallback callback = sProductCallback;
        if (callback == null || !CameraDevice.isAdvertising() || !CameraDevice.BLE_NAME.equals(name)) {
            return false;
        }
        CameraDevice.connect();
        JNIKeyValue.put(DJIBleKey.create(DJIBleKey.KeyBLEPeripheralName), new StringMsg(name));
        callback.onProductConnected(CameraDevice.PRODUCT_ID, "");
        return true;
    }

    public static void uninitialize() {
        JNIProductConnectionCallback callback = sProductCallback;
        sProductCallback = null;
        CameraDevice.worker.execute(() -> {
            if (CameraDevice.isConnected()) {
                CameraDevice.disconnect();
                if (callback != null) {
                    callback.onProductDisconnected(CameraDevice.PRODUCT_ID);
                }
            }
        });
    }

    public static void setNetworkHandler(INetworkHandler handler) {
        sNetworkHandler = handler;
    }

    public static INetworkHandler getNetworkHandler() {
        return sNetworkHandler;
    }

    public static void setAudioObserver(int observerId, CallBack<byte[]> callBack) {
    }

    public static void removeAudioObserver(int observerId) {
    }
}
