/*
 * Contract for HTTP work, handed to native code through DJIHandlerManager.setNetworkHandler.
 * Requests report their results through callbacks, while networkStatus answers directly.
 */
package dji.sdk.handler.Network;

import dji.jni.JNIProguardKeepTag;

import java.util.Map;

public interface INetworkHandler extends JNIProguardKeepTag {
    boolean get(String url, Map<String, String> headers, INetworkRequestCallback callback, int timeout, int mode);
    boolean post(String url, byte[] payload, Map<String, String> headers, INetworkRequestCallback callback, int timeout, int mode);
    boolean download(String url, Map<String, String> headers, String downloadedFileName, IDownloadCallback callback, int timeout, int mode);
    boolean networkStatus();    // 返回 true 表示网络可用，返回 false 表示网络不可用
}
