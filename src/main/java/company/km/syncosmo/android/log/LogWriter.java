package company.km.syncosmo.android.log;

import android.util.Log;

/**
 * The app's log: errors and debug lines go to logcat under one tag.
 */
public final class LogWriter {

    private static final String TAG = "SyncOsmo";

    private LogWriter() {
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
