/*
 * Callback shape for an activation data push: an error code, component and module JSON strings,
 * and the raw bytes.
 */
package dji.activate.jni;

import dji.jni.JNIProguardKeepTag;

public interface JNIActivateDataBufferCallback extends JNIProguardKeepTag {
    void callback(int error, String componentInfoJson, String modulePushJson, byte[] bytes);
}
