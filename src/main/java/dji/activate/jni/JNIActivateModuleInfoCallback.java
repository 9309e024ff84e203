/*
 * Callback shape for an activation module state push: an error code plus component and module JSON
 * strings.
 */
package dji.activate.jni;

import dji.jni.JNIProguardKeepTag;

public interface JNIActivateModuleInfoCallback extends JNIProguardKeepTag {
    void stateCallback(int error, String componentInfoJson, String modulePushJson);
}
