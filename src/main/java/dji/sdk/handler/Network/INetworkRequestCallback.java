/*
 * Receives a request's outcome (status code, response body, flattened headers) and progress
 * values.
 */
package dji.sdk.handler.Network;

import dji.jni.JNIProguardKeepTag;

import java.util.Map;

public interface INetworkRequestCallback extends JNIProguardKeepTag {
    void result(boolean success, int code, String body, Map<String, String> headers);
    void progress(double currentProgress);
}
