/*
 * Watches Wi-Fi broadcasts, remembers the BSSID of the access point currently connected, and on
 * each new connection binds the socket descriptors from JNIRawData.native_GetWiFiPortFdSet to the
 * Wi-Fi Network. onReceive dispatches by action: a disconnect or Wi-Fi being switched off clears
 * the stored BSSID through onWiFiDisconnected, and a connect hands the BSSID to onWiFiConnected.
 * onWiFiConnected drops repeats, then on API 23 and later finds the Wi-Fi Network with
 * getNetworkObject and binds each descriptor to it. The stored BSSID is the only state kept
 * between broadcasts.
 */
package dji.sdk.datalink.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import dji.raw.jni.JNIRawData;
import dji.sdk.utils.SDKLogger;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;

public class DJIWiFiReceiver extends BroadcastReceiver {

	/**
	 * An empty string means no access point is recorded; clearing it on disconnect lets a later
	 * reconnect to the same access point be bound again.
	 */
	private String mConnectedWiFiBSSID = "";
    private static final String TAG = "DJIWiFiReceiver";

	
	@Override
	public void onReceive(Context context, Intent intent) {
		
	    if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
	        SDKLogger.i(TAG, "wifi信号强度变化");
        }
        // 监听网络连接状态
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                SDKLogger.i(TAG, "wifi断开");
                onWiFiDisconnected();
            } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                SDKLogger.i(TAG, "连接到网络 " + wifiInfo.getSSID());
                onWiFiConnected(context, wifiInfo.getBSSID());
            }
        }
        // 监听wifi的打开与关闭，与wifi的连接无关
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing extra defaults to disabled, so it is handled like Wi-Fi being switched off
            // and clears the stored BSSID.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                SDKLogger.i(TAG, "系统关闭wifi");
                onWiFiDisconnected();
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                SDKLogger.i(TAG, "系统开启wifi");
            }
        }
	}

    private void onWiFiConnected(Context context, String bssid) {
	    // A null BSSID, or one equal to the stored one, is ignored; for example, two CONNECTED
	    // broadcasts for the same access point lead to one bind pass.
	    if (bssid == null || bssid.equals(mConnectedWiFiBSSID)) {
	        SDKLogger.i(TAG, "重复连接信息，忽略");
            return;
        } else {
            mConnectedWiFiBSSID = bssid;
        }

	    // Network.bindSocket(FileDescriptor) exists only from API 23; below that the BSSID is
	    // still recorded but nothing is bound.
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        try {
            // An interruption is only printed and the lookup goes ahead.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

	    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = getNetworkObject(connectivityManager, ConnectivityManager.TYPE_WIFI);
        // With no Wi-Fi network found the BSSID stays recorded, so further broadcasts for that
        // access point do not retry until a disconnect clears it.
        if (n == null) {
            return;
        }
        // 将所有WiFi端口的socket绑定到WiFi网络
        int[] fds = JNIRawData.native_GetWiFiPortFdSet();
        for (int fd : fds) {
            FileDescriptor fileDescriptor = new FileDescriptor();
            try {
                // The native int is written into the private descriptor field of a new
                // FileDescriptor by reflection; failures are logged and the bind step still runs.
                Field field = FileDescriptor.class.getDeclaredField("descriptor");
                field.setAccessible(true);
                field.setInt(fileDescriptor, fd);
            } catch (NoSuchFieldException e) {
                SDKLogger.i(TAG, "get fd exception");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                SDKLogger.i(TAG, "get fd exception");
                e.printStackTrace();
            }
            try {
                // Each descriptor is bound on its own, so an IOException for one is logged and the
                // rest are still bound.
                n.bindSocket(fileDescriptor);
                SDKLogger.i(TAG, "bind socket succeed");
            } catch (IOException e) {
                SDKLogger.i(TAG, "bind exception");
                e.printStackTrace();
            }
        }
    }



    private void onWiFiDisconnected() {
	    mConnectedWiFiBSSID = "";
    }
	
	/**
	 * Returns the first network whose NetworkInfo type equals type, or null for a null manager, an
	 * empty list or no match.
	 */
	private Network getNetworkObject(ConnectivityManager cm, int type) {
	    if (cm == null) {
	        SDKLogger.i(TAG, "getNetworkObject return null for null cm");
	        return null;
        }
		Network[] networks = cm.getAllNetworks();
		if (networks == null || networks.length < 1) {
		    return null;
        }
		for(Network network : networks) {
            NetworkInfo info = cm.getNetworkInfo(network);
            if(info != null) {
            	int ntype = info.getType();
            	SDKLogger.i(TAG, "getNetworkObject network type:" + ntype);
                if(ntype == type) {
                    return network;
                }
            }
        } 
		return null;
	}

}
