package dji.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import dji.media.callback.ICallback;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.common.EmptyMsg;

/**
 * Stand-in for the SDK's helpers that hand native results to the app.
 */
public class SDKUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    /**
     * Reports a native result that carries no value on the UI thread: success with an EmptyMsg, or
     * the code and error JSON. A null callback drops it.
     */
    public static void processCommonResult(int result, String errorJson, ICallback callback) {
        if (callback == null) {
            return;
        }
        runOnUIThread(() -> {
            if (result == DJIErrorCode.NO_ERROR.value()) {
                callback.onSuccess(new EmptyMsg());
            } else {
                callback.onFailed(result, errorJson);
            }
        });
    }
}
