package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

/**
 * Stand-in for the TrueTime library (network-corrected time over NTP), which no registry here
 * serves. It asks no time server: initialize takes this machine's clock as the true time, so the
 * offset is zero. Only the members the app calls are here.
 */
public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();

    private static volatile boolean _initialized;

    public static TrueTime build() {
        return INSTANCE;
    }

    /**
     * Marks the time as known. The real library throws IOException when the time server cannot
     * be reached; this one never does.
     */
    public void initialize() throws IOException {
        _initialized = true;
    }

    public static boolean isInitialized() {
        return _initialized;
    }

    /**
     * The current time. Like the real library, it throws IllegalStateException before initialize.
     */
    public static Date now() {
        if (!_initialized) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date();
    }
}
