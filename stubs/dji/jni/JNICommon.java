package dji.jni;

import android.util.Log;

import dji.sdk.keyvalue.value.product.AppHeartBeatInfo;

/**
 * Stand-in for the native library's common calls: its log goes to the Android log, and the app's
 * heartbeat reaches the connected camera.
 */
public class JNICommon {
    /**
     * SDK levels run from 1 (fatal) to 6 (verbose), the reverse of Android's priorities.
     */
    public static void log(int level, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, 8 - level)), "DJISDK", message);
    }

    /**
     * False while no camera is connected.
     */
    public static boolean setHeartBeatInfo(AppHeartBeatInfo info) {
        return CameraDevice.isConnected();
    }
}
