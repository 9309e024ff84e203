package dji.jni.callback;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK's native result callbacks: a result code (0 is success, else a
 * DJIErrorCode) and a JSON value, or an error text on failure.
 */
public interface JNIResultCallback extends JNIProguardKeepTag {
    void invoke(int result, String json);
}
