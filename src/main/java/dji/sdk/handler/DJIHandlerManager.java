/*
 * Keeps one process-wide manager that owns a location handler, built with the manager, and a
 * network handler supplied by the app. Setting the network handler also passes it to the native
 * layer through JNISdk.
 */
package dji.sdk.handler;

import dji.jni.JNIProguardKeepTag;
import dji.jni.JNISdk;
import dji.sdk.handler.Network.INetworkHandler;
import dji.sdk.handler.location.LocationHandler;

public class DJIHandlerManager implements JNIProguardKeepTag {
    /**
     * Volatile so that the double-checked locking in getInstance cannot hand another thread a
     * half-built instance.
     */
    private volatile static DJIHandlerManager mInstance = null;
    private INetworkHandler mNetworkHandler = null;
    private LocationHandler locationHandler = null;

    private DJIHandlerManager() {
        locationHandler = new LocationHandler();
    }

    public static DJIHandlerManager getInstance() {
        if (mInstance == null) {
            synchronized (DJIHandlerManager.class) {
                if (mInstance == null) {
                    mInstance = new DJIHandlerManager();
                }
            }
        }
        return mInstance;
    }

    public void setNetworkHandler(INetworkHandler handler) {
        mNetworkHandler = handler;
        JNISdk.setNetworkHandler(handler);
    }

    public INetworkHandler getNetworkHandler() {
        return mNetworkHandler;
    }

    public LocationHandler getLocationHandler() {
        return locationHandler;
    }

    public boolean initialize() {
        return true;
    }
}
