package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config (not served): the return codes and the one log callback that
 * every ffmpeg run reports to.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile LogCallback _logCallback;

    private Config() {
    }

    /**
     * null stops the relay.
     */
    public static void enableLogCallback(LogCallback callback) {
        _logCallback = callback;
    }

    /**
     * A callback that throws loses that line only; ffmpeg runs on.
     */
    static void log(LogMessage message) {
        LogCallback callback = _logCallback;
        try {
            if (callback != null)
                callback.apply(message);
        } catch (RuntimeException ignored) {
        }
    }
}
