package dji.jni.callback;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK's product connection callback, called by the native library (here the
 * stand-in camera) when a product connects or disconnects.
 */
public interface JNIProductConnectionCallback extends JNIProguardKeepTag {
    void onProductConnected(int productId, String colorHex);

    void onProductDisconnected(int productId);
}
