/*
 * Holds SDK-wide lifecycle state in a lazily created singleton. initialize checks its arguments
 * and rejects a repeat call. On Android 6.0 and above it also requires write-storage permission,
 * then starts the native SDK with a connection callback. That callback keeps the list of connected
 * product ids and forwards each connect and disconnect to the app's ProductConnectionCallback.
 * Data link and Bluetooth start only if native initialization succeeds; uninitialize tears them
 * down with the native SDK and clears the flag so initialize can run again.
 */
package dji.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dji.bluetooth.DJIBluetoothManager;
import dji.jni.JNICommon;
import dji.jni.JNISdk;
import dji.jni.callback.JNIProductConnectionCallback;
import dji.jni.value.InitializeInfo;
import dji.mission.DJIMissionManager;
import dji.sdk.datalink.usb.ProductUsbInfo;
import dji.sdk.handler.DJIHandlerManager;
import dji.sdk.handler.Network.DJINetworkHandler;
import dji.sdk.keyvalue.value.product.AppHeartBeatInfo;
import dji.sdk.utils.SDKLogger;
import dji.util.DJIPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class for SDK initialization, uninitialization and product connection events.
 */
public class DJISDKManager {

    /**
     * volatile lets the double-checked locking in get publish a fully constructed instance to
     * other threads.
     */
    private volatile static DJISDKManager mInstance;

    private ProductConnectionCallback mProductConnectionCallback;

    /**
     * Assigned only from onInitialized's result, so a failed native initialization leaves it false
     * and a later initialize may retry.
     */
    private boolean mInited;

    private Context mContext;

    /**
     * Each product is added on connect and removed on disconnect. getProductIdList returns this live
     * list, not a copy.
     */
    private ArrayList<Integer> mProductIdList = new ArrayList<>();

    public interface ProductConnectionCallback {
        void onConnected(int productId);
        void onDisconnected(int productId);
    }

    public static DJISDKManager get() {
        if (mInstance == null) {
            synchronized (DJISDKManager.class) {
                if (mInstance == null) {
                    mInstance = new DJISDKManager();
                }
            }
        }
        return mInstance;
    }

    private DJISDKManager() {
        mContext = null;
        mInited = false;
    }

    public boolean hasInit() {
        return mInited;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * set Support Product UsbInfo
     */
    public void setSupportProductUsbInfo(List<ProductUsbInfo> list) {
        DataLinkManager.getInstance().setProductUsbInfo(list);
    }

    public boolean setHeartBeatInfo(@NonNull AppHeartBeatInfo info) {
        return JNICommon.setHeartBeatInfo(info);
    }

    /**
     * Initializes SDK and registers the DJISDKManager callback.
     *
     * @param context                 The application context
     * @param initializeInfo          information needed for sdk initialization
     * @param productConnectionCallback    the DJISDKManager callback
     * @return Success/Fail
     */
    public boolean initialize(Context context, InitializeInfo initializeInfo, ProductConnectionCallback productConnectionCallback) {
        if (context == null || initializeInfo == null) {
            return false;
        }
        // A second call returns false without replacing the stored context or connection callback.
        if (mInited) {
            SDKLogger.e("[DJISDKManager] SDK has been inited.");
            return false;
        }
        // Stored before the permission check, so a call that returns false for missing permission
        // still leaves getContext returning this context.
        mContext = context;

        DJIPath.init(context);
        SDKLogger.d("initSDK");
        // Storage permission must already be granted on Android 6.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        mInited = onInitialized(context, initializeInfo, productConnectionCallback);
        return mInited;
    }

    public void uninitialize() {
        DJIBluetoothManager.getInstance().uninit();
        DataLinkManager.getInstance().destroy();
        JNISdk.uninitialize();
        // Only the flag is reset; the stored context, connection callback and product id list keep
        // their values.
        mInited = false;
    }

    private boolean onInitialized(Context context, InitializeInfo initializeInfo, ProductConnectionCallback productConnectionCallback) {
        SDKLogger.d("onInit");

        DJIPath.init(context);
        mProductConnectionCallback = productConnectionCallback;

        // Overwrites any app id already in the info with the application's package name.
        initializeInfo.setAppId(context.getPackageName());
        boolean result = JNISdk.initialize(initializeInfo, new JNIProductConnectionCallback() {
            @Override
            public void onProductConnected(int productId, String colorHex) {
                SDKLogger.i("[DJISDKManager] onProductConnected -> "+ productId);
                // The contains check keeps ids unique when a product reports connected more than
                // once.
                if (!mProductIdList.contains(productId)) mProductIdList.add(productId);

                if (mProductConnectionCallback != null) {
                    mProductConnectionCallback.onConnected(productId);
                }
            }

            @Override
            public void onProductDisconnected(int productId) {
                SDKLogger.i("[DJISDKManager] onProductDisconnected -> " + productId);

                // Removing through the iterator deletes every matching entry; the comparison
                // unboxes to int, so ids match by value, not identity.
                Iterator<Integer> iterator = mProductIdList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() == productId) {
                        iterator.remove();
                    }
                }

                if (mProductConnectionCallback != null) {
                    mProductConnectionCallback.onDisconnected(productId);
                }
            }
        });
        // These three steps run whether or not native initialization succeeded.
        DJIMissionManager.getInstance();
        DJIHandlerManager.getInstance().initialize();
        DJIHandlerManager.getInstance().setNetworkHandler(new DJINetworkHandler(context));

        // Data link and Bluetooth are brought up only after the native SDK accepted
        // initialization.
        if (result) {
            DataLinkManager.getInstance().initialize(context);
            ((InnerDJIBluetoothManager)DJIBluetoothManager.getInstance()).innerInit(context);
        }
        return result;
    }

    public ArrayList<Integer> getProductIdList() {
        return mProductIdList;
    }
}
