package dji.activate.jni;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the native push of the product connection: the product type travels as its code.
 */
public interface JNIActivateConnectionStateCallback extends JNIProguardKeepTag {
    void stateCallback(int error, boolean connected, int productType);
}
