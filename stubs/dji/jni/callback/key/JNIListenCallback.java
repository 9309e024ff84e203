package dji.jni.callback.key;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK's key push callback: the old value (null on a first push) and the new one,
 * as JSON.
 */
public interface JNIListenCallback extends JNIProguardKeepTag {
    void invoke(String oldValue, String newValue);
}
