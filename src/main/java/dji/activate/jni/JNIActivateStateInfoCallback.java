/*
 * Callback shape for an activation state reply: an error code, a timeout, and component and module
 * JSON strings.
 */
package dji.activate.jni;

import dji.jni.JNIProguardKeepTag;

public interface JNIActivateStateInfoCallback extends JNIProguardKeepTag {
    void stateCallback(int error, int timeout, String componentInfoJson, String modulePushJson);
}
