/*
 * Receives a download's outcome (status code, file path, headers) and progress values.
 */
package dji.sdk.handler.Network;

import dji.jni.JNIProguardKeepTag;

import java.util.Map;

public interface IDownloadCallback extends JNIProguardKeepTag {
    void result(boolean success, int code, String filePath, Map<String, String> headers);
    void progress(double currentProgress);
}
